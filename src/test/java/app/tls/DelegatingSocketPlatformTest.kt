/*
 * Runs a TLS handshake over loopback between two Conscrypt sockets. It checks that
 * DelegatingSocketPlatform, given ConscryptPlatform.factory, sets the offered application
 * protocols on a Conscrypt socket and reports the one the server chose, and that it leaves a
 * socket from another provider untouched. The server side runs on its own thread and is awaited
 * after the client closes, so its failures surface through get().
 */
package app.tls

import http.Protocol
import org.conscrypt.Conscrypt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import platform.Platform
import java.net.InetAddress
import java.nio.file.Files
import java.nio.file.Paths
import java.security.KeyStore
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory

class DelegatingSocketPlatformTest {
    /** A Conscrypt context that holds, and trusts, a self-signed certificate made here by keytool. */
    private fun conscryptContext(): SSLContext {
        // A new temp directory for each call, so keytool never meets an existing alias.
        val store = Files.createTempDirectory("tls").resolve("localhost.p12")
        val keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString()
        val made = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "EC", "-dname", "CN=localhost",
            "-validity", "1", "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", "secret",
        ).redirectErrorStream(true).start()
        assertEquals(0, made.waitFor())
        val keys = KeyStore.getInstance("PKCS12").apply { Files.newInputStream(store).use { load(it, "secret".toCharArray()) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, "secret".toCharArray()) }.keyManagers
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keys) }.trustManagers
        return SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(keyManagers, trustManagers, null) }
    }

    @Test
    fun conscryptSocketOffersTheProtocolsInOrderAndReportsTheNegotiatedOne() {
        assertTrue(Platform.isAvailable)
        val context = conscryptContext()
        // Port 0 takes any free port; a backlog of 1 suits the single client.
        val server = context.serverSocketFactory.createServerSocket(0, 1, InetAddress.getLoopbackAddress()) as SSLServerSocket
        val serverSide = Executors.newSingleThreadExecutor().submit {
            (server.accept() as SSLSocket).use {
                // The server accepts only h2, so that is the one protocol it can pick from the
                // client's list.
                Conscrypt.setApplicationProtocols(it, arrayOf("h2"))
                it.startHandshake()
                // Blocks until the client closes, so the connection stays open while the client
                // checks the result.
                it.inputStream.read()
            }
        }
        val platform = DelegatingSocketPlatform(ConscryptPlatform.factory)
        (context.socketFactory.createSocket(InetAddress.getLoopbackAddress(), server.localPort) as SSLSocket).use {
            platform.configureTls(it, "localhost", listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            // The protocol names come in the order of the list given to configureTls.
            assertArrayEquals(arrayOf("http/1.1", "h2"), Conscrypt.getApplicationProtocols(it))
            it.startHandshake()
            assertEquals("h2", platform.getSelectedProtocol(it))
        }
        serverSide.get(10, TimeUnit.SECONDS)
        server.close()
    }

    @Test
    fun aSocketThatIsNotConscryptIsLeftAlone() {
        val platform = DelegatingSocketPlatform(ConscryptPlatform.factory)
        (SSLContext.getDefault().socketFactory.createSocket() as SSLSocket).use {
            assertFalse(Conscrypt.isConscrypt(it))
            platform.configureTls(it, "localhost", listOf(Protocol.HTTP_2))
            assertArrayEquals(emptyArray<String>(), it.sslParameters.applicationProtocols)
            assertNull(platform.getSelectedProtocol(it))
        }
    }
}
