/*
 * Collects optional start, success, error and finally callbacks through chained setters and runs a
 * suspending request when execute is called. Callback lambdas go to the owner's lifecycle scope,
 * while the request runs on Dispatchers.IO in the given scope. Each callback field is read only
 * when its posted lambda runs.
 */
package com.fd.lib.extension

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LifecycleHolder
import unnamed.Resource

/**
 * 用于更方便处理接口请求的类
 * @property viewModelScope CoroutineScope 用于开启协程
 * @property block suspend () -> Resource<T?> 阻塞请求方法
 * @property onError ((Throwable) -> Unit)? 请求错误时回调
 * @property onFinally (() -> Unit)? 请求成功或失败都会调用的回调
 */
class PromiseResult<T : Any>(
    val viewModelScope: CoroutineScope,
    val block: suspend () -> Resource<T?>
) {
    /**
     * Each callback is optional; a null one is skipped.
     */
    private var onStart: (() -> Unit)? = null
    private var onSuccess: (T?.() -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null
    private var onFinally: (() -> Unit)? = null

    /**
     * 设置请求成功时的回调
     * @param onSuccess: T?.() -> Unit
     * @return PromiseResult<T>
     */
    fun setOnSuccess(onSuccess: T?.() -> Unit): PromiseResult<T> {
        this.onSuccess = onSuccess
        return this
    }

    /**
     * 设置请求错误或者异常时的回调
     * @param onError: (Throwable) -> Unit
     * @return PromiseResult<T>
     */
    fun setOnError(onError: (Throwable) -> Unit): PromiseResult<T> {
        this.onError = onError
        return this
    }

    /**
     * 设置请求成功或者失败都会回调的方法
     * @param onFinally: () -> Unit
     * @return PromiseResult<T>
     */
    fun setOnFinally(onFinally: () -> Unit): PromiseResult<T> {
        this.onFinally = onFinally
        return this
    }

    fun setOnStart(onStart: () -> Unit): PromiseResult<T> {
        this.onStart = onStart
        return this
    }

    /** The setters under the names the callers chain. */
    fun onStart(onStart: () -> Unit): PromiseResult<T> = setOnStart(onStart)

    fun onSuccess(onSuccess: T?.() -> Unit): PromiseResult<T> = setOnSuccess(onSuccess)

    fun onError(onError: (Throwable) -> Unit): PromiseResult<T> = setOnError(onError)

    fun onFinally(onFinally: () -> Unit): PromiseResult<T> = setOnFinally(onFinally)

    /**
     * 开始执行这个PromiseResult，并处理对应回调
     */
    fun execute(lifecycleOwner: LifecycleHolder) {
        // onStart waits in its own coroutine for at least STARTED; the request below is launched
        // without waiting for it.
        safeUICallbackWhenStarted(lifecycleOwner) {
            onStart?.invoke()
        }
        viewModelScope.launch {
            try {
                // Only the block runs on IO; result handling resumes in viewModelScope's context.
                val resource = withContext(Dispatchers.IO) {
                    block()
                }
                // A non-success resource becomes an Exception carrying its message, or an empty
                // message when there is none.
                if (resource.isStatusSuccess()) {
                    safeUICallback(lifecycleOwner) {
                        onSuccess?.invoke(resource.data)
                        onFinally?.invoke()
                    }
                } else {
                    safeUICallback(lifecycleOwner) {
                        onError?.invoke(Exception(resource.message ?: ""))
                        onFinally?.invoke()
                    }
                }
            } catch (e: Exception) {
                // Throws from block or isStatusSuccess take the same error-then-finally path.
                e.printStackTrace()
                safeUICallback(lifecycleOwner) {
                    onError?.invoke(e)
                    onFinally?.invoke()
                }
            }
        }
    }

    /**
     * launchWhenCreated holds the callback until the owner is at least CREATED; pending callbacks
     * are dropped once the owner is destroyed and its scope cancelled.
     */
    private fun safeUICallback(lifecycleOwner: LifecycleHolder, block: () -> Unit) {
        lifecycleOwner
            .lifecycleScope
            .launchWhenCreated {
                block.invoke()
            }
    }

    /**
     * Like safeUICallback but waits for STARTED; only onStart uses it.
     */
    private fun safeUICallbackWhenStarted(lifecycleOwner: LifecycleHolder, block: () -> Unit) {
        lifecycleOwner
            .lifecycleScope
            .launchWhenStarted {
                block.invoke()
            }
    }
}
