package com.aldabex.mobile.auth

import java.security.KeyStore

/** Loads the Android key store, which holds the attestation key and the client certificate. */
object AndroidKeyStoreLoader : () -> KeyStore {
    override fun invoke(): KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
}
