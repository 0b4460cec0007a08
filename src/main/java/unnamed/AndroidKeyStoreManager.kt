package unnamed

import android.content.Context
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.cert.Certificate

/**
 * The fraud SDK's client key in the Android key store: it signs event bodies ("x-aldabex-event-sig") and holds the
 * client certificate. Where the key store or the key is missing, it has no signature and no certificate.
 */
class AndroidKeyStoreManager private constructor() {
    private fun keyStore(): KeyStore? = runCatching { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }.getOrNull()

    fun createSignature(): Signature? {
        val key = keyStore()?.getKey(ALIAS, null) as? PrivateKey ?: return null
        return Signature.getInstance("SHA256withECDSA").apply { initSign(key) }
    }

    fun loadCertificate(): Certificate? = keyStore()?.getCertificate(ALIAS)

    fun deleteKeys() {
        runCatching { keyStore()?.deleteEntry(ALIAS) }
    }

    companion object {
        private const val ALIAS = "aldabex_client_key"
        private val instance by lazy { AndroidKeyStoreManager() }

        @JvmStatic
        fun getInstance(context: Context): AndroidKeyStoreManager = instance
    }
}
