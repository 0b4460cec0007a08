/*
 * Immutable pair of a nullable installation id and auth token.
 */
package unnamed

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
