/*
 * Runs one coroutine at a time in the given scope: each launch call cancels the previous job
 * before starting the new block. Cancellation is ignored, and any other exception is printed and
 * passed to eFun. Subclasses publish values through mutableResult, which is exposed read-only as
 * result.
 */
package com.fd.lib.task

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import androidx.lifecycle.MutableLiveData

/**
 * 简单任务、通过job取消相同的任务
 */
abstract class SimpleTask<T> constructor(private val scope: CoroutineScope) {
    val mutableResult = MutableLiveData<T>()
    val result: LiveData<T>
        get() = mutableResult
    private var job: Job? = null

    fun launch(
        tFun: suspend CoroutineScope.() -> Unit,
        eFun: (e: Exception) -> Unit
    ) {
        // Cancelling first means a repeated launch replaces the earlier task instead of running
        // alongside it.
        job?.cancel()
        job = scope.launch {
            try {
                tFun()
            } catch (e: CancellationException) {
                // 任务被取消，忽略
            } catch (e: Exception) {
                e.printStackTrace()
                eFun(e)
            }
        }
    }
}
