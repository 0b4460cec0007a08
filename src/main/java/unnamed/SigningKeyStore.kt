/*
 * Supplies the attestation chain, a key pair, the stored certificate and a ready Signature.
 * usingFallback records whether the software store is in use. generateKeyPair and storeCertificate
 * switch to fallbackStore when the keystore call throws. loadCertificate switches when the
 * fallback already holds a certificate. deleteKeys clears both stores.
 */
package unnamed

import android.content.Context
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.UnrecoverableKeyException
import java.security.cert.X509Certificate

/**
 * Provides the attestation certificate chain and signing key from the AndroidKeyStore,
 * falling back to a software store when the keystore fails.
 */
class SigningKeyStore(val fallbackStore: SoftwareKeyStore) {

    val keyStoreProvider: AttestationKeyGenerator = AttestationKeyGenerator.INSTANCE
    /**
     * Chooses which store storeCertificate writes to.
     */
    var usingFallback = false

    fun loadAttestationChain(): CertificateChain? {
        // Any failure, including a missing chain (null from the keystore), yields null instead of
        // throwing.
        return runCatching {
            val keyStore = keyStoreProvider.keyStore
            val certs = keyStore.getCertificateChain("m_aldabex_att_kp")
            val x509Certs = certs.filterIsInstance<X509Certificate>()
            CertificateChain(x509Certs)
        }.getOrNull()
    }

    fun generateKeyPair(challenge: ByteArray): KeyPair? {
        return runCatching {
            // On any exception the fallback store's public and private keys are paired instead,
            // and later certificate writes go to that store.
            AttestationKeyGenerator.generateKeyPair(challenge, true, 1)
        }.getOrElse {
            val pair = KeyPair(fallbackStore.publicKey, fallbackStore.privateKey)
            usingFallback = true
            pair
        }
    }

    fun storeCertificate(cert: X509Certificate) {
        runCatching {
            if (usingFallback) {
                fallbackStore.storeCertificate(cert)
            } else {
                keyStoreProvider.keyStore
                    .setCertificateEntry("m_aldabex_att_cert", cert)
            }
        }.onFailure {
            fallbackStore.storeCertificate(cert)
            usingFallback = true
        }
    }

    fun deleteKeys() {
        runCatching {
            // The inner runCatching lets the cached certificate be cleared even if deleting the
            // file throws; keystore deletion runs either way.
            runCatching {
                if (fallbackStore.certificateFile().exists()) {
                    fallbackStore.certificateFile().delete()
                }
            }
            fallbackStore.cachedCertificate = null
        }
        runCatching {
            val ks = keyStoreProvider.keyStore
            ks.deleteEntry("m_aldabex_att_cert")
            ks.deleteEntry("m_aldabex_att_kp")
        }
    }

    @Throws(KeyStoreException::class)
    fun loadCertificate(): X509Certificate? {
        // A certificate in the fallback store takes priority over the keystore and marks the
        // fallback as active.
        fallbackStore.loadCertificate()?.let {
            usingFallback = true
            return it
        }

        return runCatching {
            val keyStore = keyStoreProvider.keyStore
            keyStore.getCertificate("m_aldabex_att_cert") as? X509Certificate
        }.getOrElse {
            com.aldabex.mobile.common.FtrLogger.logError("FTRAndroidKeyStore", it.message, it)
            null
        }
    }

    @Throws(
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        InvalidKeyException::class
    )
    fun createSignature(): Signature? {
        // Signing uses the fallback private key whenever a fallback certificate exists, matching
        // the choice loadCertificate makes.
        if (fallbackStore.loadCertificate() != null) {
            val signature = Signature.getInstance("SHA256withECDSA")
            signature.initSign(fallbackStore.privateKey)
            return signature
        }

        // A missing entry or one that isn't a private key returns null; keystore exceptions aren't
        // caught and reach the caller.
        val privateKey = keyStoreProvider.keyStore
            .getKey("m_aldabex_att_kp", null) as? PrivateKey
            ?: return null

        val signature = Signature.getInstance("SHA256withECDSA")
        signature.initSign(privateKey)
        return signature
    }

    companion object {
        @Volatile
        @JvmField
        var instance: SigningKeyStore? = null

        @JvmField
        val factory = FTRAndroidKeyStoreFactory()

        @JvmStatic
        fun getInstance(context: Context): SigningKeyStore {
            // Each call goes to the factory; instance is neither read nor set here.
            return factory.create(context)
        }
    }
}
