package unnamed

/** The outcome of a gateway reply as a StatusMsg: its success, code and message (no reply is a failure). */
object ResponseStatusFactory {
    @JvmStatic
    fun create(response: BaseResponse<*>?): StatusMsg =
        StatusMsg(response?.isSuccess() == true, response?.code ?: -1000, response?.msg.orEmpty())
}
