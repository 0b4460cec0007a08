package unnamed

import androidx.window.core.VerificationMode

/**
 * Holds the [VerificationMode] to use, currently [VerificationMode.QUIET].
 */
object VerificationModeHolder {
    /**
     * Fixed value with no setter, so every caller gets QUIET.
     */
    private val VERIFICATION_MODE: VerificationMode = VerificationMode.QUIET

    fun getVerificationMode(): VerificationMode = VERIFICATION_MODE
}
