package com.aldabex.mobile.auth

/** Why device authentication did not run. */
sealed class FTRMobileAuthenticationError(override val message: String) : Throwable() {
    /** The remote configuration has authentication off. */
    object AttestationDisabled : FTRMobileAuthenticationError("attestation is disabled")
}
