package unnamed

import android.net.Uri

/**
 * Represents a request to update signals.
 *
 * @property updateUri a [Uri] with more details to complete the request.
 */
@ExperimentalApis.Ext12Api
class UpdateSignalsRequest2 constructor(val updateUri: Uri) {
    /**
     * Equality and hashCode depend only on updateUri, so requests with equal URIs match as map or
     * set keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateSignalsRequest2) return false
        return updateUri == other.updateUri
    }

    override fun hashCode(): Int = updateUri.hashCode()

    override fun toString(): String  = "UpdateSignalsRequest: updateUri=$updateUri"
}
