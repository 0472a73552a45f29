package platform

import android.app.Activity
import io.flutter.plugin.common.BinaryMessenger

/**
 * The app's platform channels. This part of the program names no method of theirs, so setUp
 * registers nothing here.
 */
enum class PlatformApi {
    /**
     * The single constant is the shared instance that callers use.
     */
    Instance;

    fun setUp(messenger: BinaryMessenger, activity: Activity) {}
}
