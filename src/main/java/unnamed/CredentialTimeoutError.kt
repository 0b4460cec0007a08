/*
 * Error object whose type is fixed to the timeout constant.
 */
package unnamed

public class CredentialTimeoutError : TypedValue2(TIMEOUT_ERROR_TYPE) {
    public companion object {
        public const val TIMEOUT_ERROR_TYPE: String = "androidx.credentials.TYPE_TIMEOUT_ERROR"
    }
}
