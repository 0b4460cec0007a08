package unnamed

/**
 * Error whose type is [INVALID_NODE_TYPE_ERROR].
 */
class InvalidNodeTypeError internal constructor() : TypedValue2(
    INVALID_NODE_TYPE_ERROR,
) {
    /**
     * This string is passed to the base class as the error type.
     */
    companion object {
        /**
         * The key for retrieving the type.
         */
        const val INVALID_NODE_TYPE_ERROR = "androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"
    }
}
