package unnamed

/** A server's reply envelope: its result code, message and payload. */
interface ApiResponse3<out T> {

    fun getResultData(): T?

    val resultMessage: String

    val resultCode: Int

    val message: String
        get() = resultMessage

    val payload: T?
        get() = getResultData()
}
