/*
 * Applies TLS settings through Conscrypt to sockets that Conscrypt implements and leaves other
 * sockets untouched. The companion's factory lets DelegatingSocketPlatform test a socket and
 * create an instance of this class.
 */
package app.tls

import http.Protocol
import platform.Platform
import platform.ProtocolUtil
import org.conscrypt.Conscrypt
import app.tls.DelegatingSocketPlatform.SocketAdapterFactory
import javax.net.ssl.SSLSocket

/**
 * [SocketPlatform] backed by the Conscrypt API.
 */
class ConscryptPlatform : SocketPlatform {

    companion object {
        val factory: SocketAdapterFactory
            get() = conscryptFactory

        private val conscryptFactory = object : SocketAdapterFactory {
            override fun isSupported(sslSocket: SSLSocket): Boolean {
                // This check is stricter than the instance isSupported, because it also requires
                // Platform.isAvailable before a ConscryptPlatform is created.
                return Platform.isAvailable && Conscrypt.isConscrypt(sslSocket)
            }

            override fun createPlatform(sslSocket: SSLSocket): SocketPlatform {
                return ConscryptPlatform()
            }
        }
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // A socket that Conscrypt does not implement is left as it is, and no error is raised.
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Session tickets are switched on, and the protocols are offered by name for ALPN.
            Conscrypt.setApplicationProtocols(sslSocket, ProtocolUtil.ProtocolNames.toNames(protocols).toTypedArray())
        }
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (isSupported(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun isAvailable(): Boolean {
        return Platform.isAvailable
    }
}
