// Stand-in for the Flutter embedding's FlutterActivity: an Activity that attaches a FlutterEngine
// in onCreate. No Dart code runs; the engine's messenger carries the channel calls.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Always a new engine, unlike Flutter, which can reuse a cached one.
    flutterEngine = new FlutterEngine(this);
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  public Context getContext() {
    return this;
  }
}
