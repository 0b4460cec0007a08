/*
 * Contract that turns an error code, throwable and message into text.
 */
package unnamed

interface ErrorFormatter {
    fun formatError(errorCode: Int, error: Throwable?, errorMsg: String?): String
}
