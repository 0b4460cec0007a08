/*
 * An error type that hands a fixed credentials invalid-state type string to its superclass.
 */
package unnamed

class InvalidStateException : TypedValue2(
    ERROR_TYPE
) {
    companion object {
        const val ERROR_TYPE = "androidx.credentials.TYPE_INVALID_STATE_ERROR"
    }
}
