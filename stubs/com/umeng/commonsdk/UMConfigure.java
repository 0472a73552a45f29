// Stand-in for Umeng's analytics SDK: the calls MainActivity makes are accepted and nothing is
// collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
  private UMConfigure() {}

  public static void preInit(Context context, String appKey, String channel) {}

  public static void setLogEnabled(boolean enabled) {}
}
