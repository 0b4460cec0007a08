package unnamed

import android.content.Context
import com.aldabex.mobile.auth.PrivateKeyFactory
import com.aldabex.mobile.auth.PublicKeyFactory
import java.io.File
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * The software fallback of SigningKeyStore, for devices whose Android key store fails: an EC key pair made once and
 * kept in the app's files (so it stays the same across starts), and the client certificate issued for it.
 */
class SoftwareKeyStore(private val context: Context) {
    val keyFactory: KeyFactory = KeyFactory.getInstance("EC")
    val privateKey: PrivateKey by lazy(PrivateKeyFactory(this))
    val publicKey: PublicKey by lazy(PublicKeyFactory(this))

    @Volatile
    var cachedCertificate: X509Certificate? = null

    fun certificateFile(): File = File(context.filesDir, "aldabex_sw_cert")

    fun storeCertificate(cert: X509Certificate) {
        certificateFile().writeBytes(cert.encoded)
        cachedCertificate = cert
    }

    fun loadCertificate(): X509Certificate? = cachedCertificate ?: certificateFile().takeIf { it.exists() }?.inputStream()?.use {
        CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate
    }?.also { cachedCertificate = it }

    companion object {
        private val keyFiles by lazy {
            val dir = AppContext.getApplication().filesDir
            val private = File(dir, "aldabex_sw_key")
            val public = File(dir, "aldabex_sw_key.pub")
            if (!private.exists() || !public.exists()) {
                val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
                private.writeBytes(pair.private.encoded)
                public.writeBytes(pair.public.encoded)
            }
            private.readBytes() to public.readBytes()
        }

        /** The key pair's PKCS#8 private key. */
        val PRIVATE_KEY_BYTES: ByteArray
            get() = keyFiles.first

        /** The key pair's X.509 public key. */
        val PUBLIC_KEY_BYTES: ByteArray
            get() = keyFiles.second
    }
}
