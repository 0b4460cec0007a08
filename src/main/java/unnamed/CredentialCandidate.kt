package unnamed

import android.os.Bundle
import androidx.credentials.internal.FrameworkClassParsingException

/**
 * Base class for a credential candidate, holding its id, type and query data.
 */
abstract class CredentialCandidate internal constructor(
    val id: String,
    val type: String,
    val candidateQueryData: Bundle,
) {
    companion object {
        /** Creates the candidate subclass that matches the given type. */
        @JvmStatic
        @Throws(FrameworkClassParsingException::class)
        fun create(id: String, type: String, candidateQueryData: Bundle): CredentialCandidate {
            // Types are matched by exact string; only these two get dedicated subclasses.
            if (type == "android.credentials.TYPE_PASSWORD_CREDENTIAL") {
                return PasswordCredentialCandidate.createFrom(
                    candidateQueryData,
                    id,
                )
            }
            if (type == "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL") {
                return PublicKeyCredentialCandidate.createFrom(candidateQueryData, id)
            }

            // Any other type falls back to the generic candidate, whose init rejects an empty id
            // or type.
            return GenericCredentialCandidate(
                id,
                type,
                candidateQueryData)
        }
    }
}
