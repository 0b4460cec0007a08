package unnamed

import android.util.Log
import androidx.window.core.VerificationMode
import androidx.window.extensions.WindowExtensionsProvider

/** A helper class to determine the version of the embedding extension that is available. */
object EmbeddingVersion {
    private val TAG: String? = EmbeddingVersion::class.simpleName
    private var apiLevelOverride: Int? = null

    /** Returns the vendor api level, or 0 if not found or if the extension is a stub extension. */
    fun getApiLevel(): Int {
        return try {
            // A set override wins, and the extension provider is not queried.
            apiLevelOverride ?: WindowExtensionsProvider.getWindowExtensions().vendorApiLevel
        } catch (_: NoClassDefFoundError) {
            if (VerificationModeProvider.getVerificationMode() == VerificationMode.LOG) {
                Log.d(TAG, "Embedding extension version not found")
            }
            0
        } catch (_: UnsupportedOperationException) {
            if (VerificationModeProvider.getVerificationMode() == VerificationMode.LOG) {
                Log.d(TAG, "Stub Extension")
            }
            0
        }
    }

    /**
     * The override stays in effect until resetApiLevelOverride is called.
     */
    @SpanType
    fun setApiLevelOverride(apiLevel: Int) {
        apiLevelOverride = apiLevel
    }

    @SpanType
    fun resetApiLevelOverride() {
        apiLevelOverride = null
    }
}
