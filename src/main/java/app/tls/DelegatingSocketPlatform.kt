/*
 * Picks one SocketPlatform lazily. The first socket that the factory supports triggers
 * createPlatform, and that platform then handles every later call.
 */
package app.tls

import http.Protocol
import javax.net.ssl.SSLSocket

/**
 * Delegates to a platform that [socketAdapterFactory] creates for the first supported socket.
 */
class DelegatingSocketPlatform(
        private val socketAdapterFactory: SocketAdapterFactory
) : SocketPlatform {

    private var delegate: SocketPlatform? = null

    /**
     * Synchronized so that concurrent first calls create only one delegate. After that, the
     * factory is not consulted here again, even for a socket it would reject.
     */
    @Synchronized
    private fun findDelegate(socket: SSLSocket): SocketPlatform? {
        if (delegate == null && socketAdapterFactory.isSupported(socket)) {
            delegate = socketAdapterFactory.createPlatform(socket)
        }
        return delegate
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean = socketAdapterFactory.isSupported(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
            findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun isAvailable(): Boolean = true

    /**
     * Until a supported socket has been seen there is no delegate, so this call does nothing.
     */
    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        findDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    /**
     * Checks sockets and creates the matching [SocketPlatform].
     */
    interface SocketAdapterFactory {
        fun isSupported(sslSocket: SSLSocket): Boolean

        fun createPlatform(sslSocket: SSLSocket): SocketPlatform
    }
}
