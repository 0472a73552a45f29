package app.tls

import http.Protocol
import javax.net.ssl.SSLSocket

/**
 * Applies platform specific TLS settings to an [SSLSocket].
 */
interface SocketPlatform {
    /**
     * @return true if this [SocketPlatform] can operate with the provided [sslSocket].
     */
    fun isSupported(sslSocket: SSLSocket): Boolean

    /**
     * @return the protocol selected via TLS extensions, such as ALPN
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * @return true if the platform can be used.
     */
    fun isAvailable(): Boolean

    /**
     * Configures the socket with the given application [protocols].
     */
    fun configureTls(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    )
}
