/*
 * Credential error whose type string is always the TYPE_NOT_SUPPORTED_ERROR constant passed to
 * CredentialError.
 */
package unnamed

class CredentialTypeNotSupportedError :
    CredentialError(
        TYPE_NOT_SUPPORTED_ERROR
    ) {

    companion object {
        const val TYPE_NOT_SUPPORTED_ERROR: String =
            "androidx.credentials.TYPE_NOT_SUPPORTED_ERROR"
    }
}
