package unnamed

/**
 * Runs [block] on the receiver and closes it afterwards; a failure while closing is added as
 * suppressed to the exception thrown by [block].
 */
internal inline fun <T : SuspendSupertype, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        // Close runs on both paths. After a failure in block, a close failure is suppressed so the
        // original exception propagates.
        when {
            exception == null -> close()
            else ->
                try {
                    close()
                } catch (closeException: Throwable) {
                    exception.addSuppressed(closeException)
                }
        }
    }
}
