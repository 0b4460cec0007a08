/*
 * Runs optional start and finish handlers and required success and error handlers, each inside a
 * coroutine launched on the given lifecycle scope.
 */
package com.brimeto.android.viewmodel

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

// Delivers task callbacks through the given lifecycle scope.
class TaskCallback<T>(
    private val scope: LifecycleCoroutineScope,
    private val onStart: (() -> Unit)? = null,
    private val onFinish: (() -> Unit)? = null,
    private val onSuccess: (data: T) -> Unit,
    private val onError: (msg: Any?) -> Unit
) {
    fun start() {
        scope.launch {
            onStart?.invoke()
        }
    }

    fun finish() {
        scope.launch {
            onFinish?.invoke()
        }
    }

    /**
     * Reports through onError without calling onFinish.
     */
    fun onMessage(msg: String?) {
        scope.launch {
            onError(msg)
        }
    }

    fun success(data: T) {
        // onFinish runs before onSuccess within one coroutine, so success and error each also
        // finish the task.
        scope.launch {
            onFinish?.invoke()
            onSuccess(data)
        }
    }

    fun error(err: Any? = null) {
        scope.launch {
            onFinish?.invoke()
            onError(err)
        }
    }
}
