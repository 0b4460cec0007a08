/*
 * Immutable name-and-id value whose use @RestrictTo limits to the library.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
data class PublicKeyCredentialRpEntity(val name: String, val id: String)
