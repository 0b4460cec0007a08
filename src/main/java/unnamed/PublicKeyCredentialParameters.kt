/*
 * Holds a credential type string and its algorithm number.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
data class PublicKeyCredentialParameters(val type: String, val alg: Long)
