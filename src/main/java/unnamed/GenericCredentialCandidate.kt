package unnamed

import android.os.Bundle

/**
 * Credential candidate for a type that has no dedicated candidate subclass.
 */
open class GenericCredentialCandidate internal constructor(
    id: String,
    type: String,
    candidateQueryData: Bundle,
) : CredentialCandidate(id, type, candidateQueryData) {
    companion object {

        /** Creates a candidate from the given query data, id and type. */
        @JvmStatic
        fun create(
            data: Bundle,
            id: String,
            type: String,
        ): GenericCredentialCandidate {
            // Both factories take (data, id, type), which differs from the constructor order (id,
            // type, data).
            return GenericCredentialCandidate(id, type, data
            )
        }

        /** Creates a candidate from the given query data, id and type. */
        @JvmStatic
        fun createCandidate(
            data: Bundle,
            id: String,
            type: String,
        ): GenericCredentialCandidate {
            return GenericCredentialCandidate(id, type, data
            )
        }
    }

    /**
     * An empty id or type is reported through Preconditions7.fail, then construction still fails
     * with NullPointerException.
     */
    init {
        if (id.isEmpty()) {
            Preconditions7.fail("id should not be empty")
            throw NullPointerException()
        }
        if (type.isEmpty()) {
            Preconditions7.fail("type should not be empty")
            throw NullPointerException()
        }
    }
}
