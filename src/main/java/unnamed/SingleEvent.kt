package unnamed

/**
 * Wraps content that is handed out only once by [getContentIfNotHandled].
 */
open class SingleEvent<out T>(private val content: T) {

    private var handled = false

    /**
     * The first call returns the content; every later call returns null.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Returns the content even when handled, and does not mark it handled.
     */
    fun peekContent(): T = content

    fun isHandled(): Boolean {
        return handled
    }
}
