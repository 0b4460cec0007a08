/*
 * Calls onAuthFailed for biz codes in interceptCodes at most once per debounceMs window, measured
 * from the last call. A null or empty code set, or a null callback, makes intercept do nothing.
 */
package unnamed

/**
 * 统一 bizCode 拦截与防抖分发。
 */
class DebouncedInterceptor(
    val interceptCodes: Set<Int>?,
    val onAuthFailed: ((Int) -> Unit)?,
    val debounceMs: Long,
) {
    @Volatile
    var lastCallTime = 0L

    /** 若 bizCode 命中拦截码则触发回调（含 debounce），否则不做事。 */
    fun intercept(bizCode: Int) {
        if (interceptCodes.isNullOrEmpty() || onAuthFailed == null) return
        if (bizCode !in interceptCodes) return
        val now = System.currentTimeMillis()
        if (now - lastCallTime > debounceMs) {
            lastCallTime = now
            onAuthFailed.invoke(bizCode)
        }
    }
}
