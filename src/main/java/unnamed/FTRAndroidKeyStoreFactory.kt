package unnamed

import android.content.Context

/** Makes the one SigningKeyStore of the process (with its software fallback in the app's files). */
class FTRAndroidKeyStoreFactory {
    fun create(context: Context): SigningKeyStore = SigningKeyStore.instance ?: synchronized(this) {
        SigningKeyStore.instance ?: SigningKeyStore(SoftwareKeyStore(context.applicationContext)).also { SigningKeyStore.instance = it }
    }
}
