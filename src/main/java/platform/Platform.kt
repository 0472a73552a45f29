package platform

import org.conscrypt.Conscrypt

object Platform {
    /** Whether Conscrypt, with its native library, can be used on this machine. */
    val isAvailable: Boolean = try {
        // Throwable is caught, not only Exception, because a native library that fails to load
        // raises an Error.
        Conscrypt.isAvailable()
    } catch (e: Throwable) {
        false
    }
}
