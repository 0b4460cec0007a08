/*
 * An error type whose only state is the TYPE_READ_ONLY_ERROR string passed to TypedValue2.
 */
package unnamed

class ReadOnlyErrorType : TypedValue2(TYPE_READ_ONLY_ERROR) {
    companion object {
        const val TYPE_READ_ONLY_ERROR = "androidx.credentials.TYPE_READ_ONLY_ERROR"
    }
}
