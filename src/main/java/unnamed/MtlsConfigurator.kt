package unnamed

import java.io.ByteArrayInputStream
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * TLS with a client certificate (mutual TLS) for the authenticator's connections: the certificate and its key come
 * as PKCS#12 bytes. Bytes that can't be read give no context, and the connection keeps the default one.
 */
class MtlsConfigurator(private val clientCertificate: ByteArray) {
    fun getSslContext(): SSLContext? = runCatching {
        val keyStore = KeyStore.getInstance("PKCS12").apply { load(ByteArrayInputStream(clientCertificate), null) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, null) }
        SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
    }.getOrNull()
}
