package unnamed

/**
 * RequestCallbacks.kt
 * 
 * 请求回调函数
 */
class RequestCallbacks<Data>(
    val onSuccess: (Data) -> Unit,
    val onError: (code: Any?) -> Unit,
    val onFinish: (() -> Unit)? = null
)
