package unnamed

/** The outcome of a failed request: the exception that ended it, null when the server refused it. */
class RequestResult(private val error: Throwable?) {
    fun throwable(): Throwable? = error
}
