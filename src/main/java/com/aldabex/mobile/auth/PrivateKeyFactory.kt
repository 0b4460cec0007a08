package com.aldabex.mobile.auth

import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import unnamed.SoftwareKeyStore

/**
 * Lazy value provider for the private key built from the stored PKCS#8 bytes.
 */
internal class PrivateKeyFactory(
    private val keyProvider: SoftwareKeyStore
) : () -> PrivateKey {

    /**
     * Each call builds a new key from the fixed PKCS#8 bytes and throws if the key factory rejects
     * them.
     */
    override fun invoke(): PrivateKey =
        keyProvider.keyFactory.generatePrivate(PKCS8EncodedKeySpec(SoftwareKeyStore.PRIVATE_KEY_BYTES))
}
