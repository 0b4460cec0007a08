package com.aldabex.mobile.auth

import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import unnamed.SoftwareKeyStore

/**
 * Lazy value provider for the public key built from the stored X.509 bytes.
 */
internal class PublicKeyFactory(
    private val keyProvider: SoftwareKeyStore
) : () -> PublicKey {

    /**
     * Each call builds a new key from the fixed X.509 bytes and throws if the key factory rejects
     * them.
     */
    override fun invoke(): PublicKey =
        keyProvider.keyFactory.generatePublic(X509EncodedKeySpec(SoftwareKeyStore.PUBLIC_KEY_BYTES))
}
