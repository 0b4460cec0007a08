package unnamed

/**
 * The outcome of one address request that a page observes: an error, with what the request
 * failed with (a message, an Address that the server marked, or an exception), or a success.
 */
data class ViewState(val isError: Boolean, val error: Any? = null)
