package unnamed

/**
 * This indicates a syntax error type exception.
 */
class SyntaxErrorType : TypedValue2(TYPE_SYNTAX_ERROR) {
    companion object {
        /**
         * This string is the type key that identifies a syntax error.
         */
        const val TYPE_SYNTAX_ERROR: String = "androidx.credentials.TYPE_SYNTAX_ERROR"
    }
}
