package unnamed

import androidx.annotation.RestrictTo

/**
 * The criteria for selecting an authenticator.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public data class AuthenticatorSelectionCriteria constructor(
    private val authenticatorAttachment: String,
    private val residentKey: String,
    private val requireResidentKey: Boolean = false,
    private val userVerification: String = "preferred",
) {
    /** The authenticator attachment. */
    public fun getAttachment(): String = authenticatorAttachment

    /** The resident key requirement. */
    public fun getResidentKeyValue(): String = residentKey

    /** Whether a resident key is required. */
    public fun isRequireResident(): Boolean = requireResidentKey

    /** The user verification requirement. */
    public fun getVerification(): String = userVerification
}
