package unnamed

import android.os.Bundle

/**
 * Base class for an object with an explicit type and its data [Bundle].
 *
 * @throws IllegalArgumentException If [type] is empty
 */
open class TypedCredential internal constructor(type: String, data: Bundle) :
    androidx.credentials.Credential(type, data) {
    /**
     * An empty type is rejected. This check runs after the superclass constructor.
     */
    init {
        require(type.isNotEmpty()) { "type should not be empty" }
    }
}
