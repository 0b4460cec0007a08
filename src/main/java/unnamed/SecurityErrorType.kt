/*
 * Error type marker that passes its fixed credentials type string to TypedValue2.
 */
package unnamed

internal class SecurityErrorType : TypedValue2(TYPE) {
    internal companion object {
        internal const val TYPE = "androidx.credentials.TYPE_SECURITY_ERROR"
    }
}
