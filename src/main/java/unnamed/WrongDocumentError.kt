/*
 * Defines a typed error whose type is fixed to the companion's TYPE string.
 */
package unnamed

class WrongDocumentError : TypedError(TYPE) {
    companion object {
        const val TYPE = "androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"
    }
}
