/*
 * A TypedValue2 whose type string is the credentials version-error constant below.
 */
package unnamed

class CredentialVersionError : TypedValue2(typeVersionError) {
    companion object {
        const val typeVersionError = "androidx.credentials.TYPE_VERSION_ERROR"
    }
}
