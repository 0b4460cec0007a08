/*
 * Holds a credential's type, raw id bytes and transport names, for library use only.
 */
package unnamed

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
data class PublicKeyCredentialDescriptor(val type: String, val id: ByteArray, val transports: List<String>)
