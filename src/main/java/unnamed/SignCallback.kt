package unnamed

/** The outcome of a sign-in that a page started (SignFlowHelper): success with its data, or the error's message. */
interface SignCallback<T> {
    fun onSuccess(data: T?)

    fun onError(msg: String?)
}
