/*
 * Holds an authentication result or an error, with hasResult telling which. The public
 * constructors set exactly one of them, while the internal one may set both or neither.
 */
package unnamed

import java.util.Objects

class AuthenticationState internal constructor(
    val authenticationResult: AuthResult? = null,
    val authenticationError: AuthError? = null
) {
    /**
     * Computed once from the result alone, so a state built with both values still counts as
     * having a result.
     */
    val hasResult: Boolean = authenticationResult != null

    constructor(authenticationError: AuthError) : this(null, authenticationError)

    constructor(authenticationResult: AuthResult) : this(authenticationResult, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AuthenticationState &&
            hasResult == other.hasResult &&
            authenticationResult == other.authenticationResult &&
            authenticationError == other.authenticationError
        ) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(this.hasResult, this.authenticationResult, this.authenticationError)
    }
}
