package unnamed

/**
 * A credential with an explicit type and its data Bundle (an empty type is rejected): androidx.credentials'
 * CustomCredential, the class that CredentialManager hands back for such credentials (e.g. the Google ID token).
 */
typealias TypedCredential = androidx.credentials.CustomCredential
