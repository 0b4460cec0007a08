/*
 * Carries one-shot UI events (refresh, load more, error, loading, message) through five StateData
 * fields. Post methods write a value; observe links each field to a dispatch method that skips
 * null, writes null back to mark the event used, then calls the matching StateCallback method.
 * Exceptions thrown by those callbacks become error events, so they reach onError.
 */
package unnamed

class RequestStateHub {
    val refreshState = StateData<DefaultPlaceholder?>()
    val loadMoreState = StateData<EmptyDelegate?>()
    val errorState = StateData<LoadResult?>()
    val loadingState = StateData<LoadingPlaceholder?>()
    val messageState = StateData<MessageData?>()

    fun observe(owner: LifecycleHolder, callback: StateCallback) {
        refreshState.observe(owner) { dispatchRefresh(callback, it) }
        loadMoreState.observe(owner) { dispatchLoadMore(callback, it) }
        errorState.observe(owner) { dispatchError(callback, it) }
        loadingState.observe(owner) { dispatchLoading(callback, it) }
        messageState.observe(owner) { dispatchMessage(callback, it) }
    }

    /**
     * These three differ only in which LoadResult constructor they use: none, a message, or a
     * Throwable.
     */
    fun postDefaultError() = postError(LoadResult())

    fun postError(err: LoadResult) = errorState.update(err)

    fun postErrorMessage(msg: String?) = postError(LoadResult(msg))

    fun postException(err: Throwable) = postError(LoadResult(err))

    fun postLoading() = loadingState.update(LoadingPlaceholder())

    /**
     * Packs the two ints and the object into a MessageData and posts it.
     */
    fun postMessage(arg1: Int, arg2: Int, obj: Any?) = postMessage(
        MessageData(arg1, arg2, obj)
    )

    fun postMessage(msg: MessageData) {
        messageState.update(msg)
    }

    fun postRefresh() = refreshState.update(DefaultPlaceholder())

    fun postLoadMore() = loadMoreState.update(EmptyDelegate())

    private fun dispatchMessage(callback: StateCallback, msg: MessageData?) {
        if (msg == null) return
        // Clearing before the callback marks the event as used even when the callback throws.
        messageState.update(null)
        try {
            callback.onMessage(msg)
        } catch (e: Throwable) {
            postException(e)
        }
    }

    private fun dispatchLoading(callback: StateCallback, placeholder: LoadingPlaceholder?) {
        if (placeholder == null) return
        loadingState.update(null)
        try {
            callback.onLoading()
        } catch (e: Throwable) {
            postException(e)
        }
    }

    private fun dispatchError(callback: StateCallback, result: LoadResult?) {
        if (result == null) return
        errorState.update(null)
        try {
            callback.onError(result)
        } catch (e: Throwable) {
            // Failures here are only printed, because reposting them would feed errorState back
            // into this same method.
            e.printStackTrace()
        }
    }

    private fun dispatchRefresh(callback: StateCallback, placeholder: DefaultPlaceholder?) {
        if (placeholder == null) return
        refreshState.update(null)
        try {
            callback.onRefresh()
        } catch (e: Throwable) {
            postException(e)
        }
    }

    private fun dispatchLoadMore(callback: StateCallback, placeholder: EmptyDelegate?) {
        if (placeholder == null) return
        loadMoreState.update(null)
        try {
            callback.onLoadMore()
        } catch (e: Throwable) {
            postException(e)
        }
    }
}
