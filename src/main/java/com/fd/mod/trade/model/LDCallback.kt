/*
 * Receives a task's result; only onSuccess is required, and the other hooks default to no-ops.
 */
package com.fd.mod.trade.model

/**
 * 任务处理的回调接口
 */
interface LDCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onError(err: ErrorResult) {}
    fun onStart() {}
    fun onFinish() {}
}
