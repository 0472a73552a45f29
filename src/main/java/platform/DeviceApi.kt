package platform

import io.flutter.plugin.common.BinaryMessenger

/**
 * The app's device channels. This part of the program names no method of theirs, so setUp
 * registers nothing here.
 */
enum class DeviceApi {
    /**
     * The single constant is the shared instance that callers use.
     */
    Instance;

    fun setUp(messenger: BinaryMessenger) {}
}
