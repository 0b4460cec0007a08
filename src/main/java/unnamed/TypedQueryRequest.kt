package unnamed

import android.os.Bundle

/**
 * Base Query request for a typed query.
 */
open class TypedQueryRequest(
    /** Represents the type identifier for the given typed flow. */
    type: String,
    candidateQueryData: Bundle,
    callingAppInfo: CallingAppInfo?
) : CredentialQuery(type, candidateQueryData, callingAppInfo) {

    init {
        // An empty type fails at construction with IllegalArgumentException.
        require(type.isNotEmpty()) { "type should not be empty" }
    }
}
