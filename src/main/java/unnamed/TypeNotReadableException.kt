/*
 * An error value carrying the androidx.credentials TYPE_NOT_READABLE_ERROR type string.
 */
package unnamed

class TypeNotReadableException(
) : TypedValue2(TYPE_NOT_READABLE_ERROR) {
    companion object {
        const val TYPE_NOT_READABLE_ERROR =
            "androidx.credentials.TYPE_NOT_READABLE_ERROR"
    }
}
