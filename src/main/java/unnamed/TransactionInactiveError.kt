package unnamed

/**
 * Error class for a [TYPE_TRANSACTION_INACTIVE_ERROR].
 */
class TransactionInactiveError : TypedValue2(TYPE_TRANSACTION_INACTIVE_ERROR) {

    /**
     * Type string that identifies this error; it is passed to TypedValue2 on construction.
     */
    companion object {
        /**
         * The value of the TransactionInactiveError type. Value is
         * "androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR".
         */
        const val TYPE_TRANSACTION_INACTIVE_ERROR =
            "androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"
    }
}
