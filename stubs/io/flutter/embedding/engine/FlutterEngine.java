// Stand-in for the Flutter engine: it runs no Dart, it only holds the DartExecutor whose messenger
// delivers channel messages inside this process.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();

  /**
   * Ignores the context, unlike Flutter's engine.
   */
  public FlutterEngine(Context context) {}

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }
}
