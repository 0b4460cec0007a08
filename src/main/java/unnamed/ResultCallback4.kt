/*
 * A callback contract with separate handlers for a result and for a non-null error.
 */
package unnamed

/**
 * 带错误回调的结果回调
 */
interface ResultCallback4<R, E : Any> {
    fun onResult(result: R)
    fun onError(error: E)
}
