package unnamed

/** Represents that a hierarchy constraint was not satisfied in some capacity. */
@Suppress("CredentialManagerDocumentationDetector")
class HierarchyRequestError : CredentialException(TYPE_HIERARCHY_REQUEST_ERROR) {
  /**
   * This type string, passed to CredentialException, identifies this error kind.
   */
  companion object {
    /** The error type value for when a hierarchy request exception occurs. */
    const val TYPE_HIERARCHY_REQUEST_ERROR = "androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"
  }
}
