package unnamed

/**
 * Represents a network error of type [NETWORK_ERROR_TYPE].
 */
class NetworkErrorCredential : TypedValue2(NETWORK_ERROR_TYPE) {

    companion object {
        /**
         * This string is the type passed to TypedValue2, so every instance carries it.
         */
        const val NETWORK_ERROR_TYPE = "androidx.credentials.TYPE_NETWORK_ERROR"
    }
}
