/*
 * Runs a suspend block in a LifecycleHolder's lifecycleScope once its lifecycle reaches at least
 * CREATED, and reports to a DataObserver. onStart comes first. The block reports through
 * postSuccess or postError, a thrown exception becomes postError, and cancellation is only logged.
 * onFinish is called only if the lifecycle is still at least STARTED.
 */
package com.fd.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DataObserver
import unnamed.DataResult
import unnamed.LifecycleBoundData
import unnamed.LifecycleHolder
import unnamed.Logger4


class LifeScopeTask<Result>(
    val lifecycleOwner: LifecycleHolder,
    val callback: DataObserver<Result>
) {

    constructor(lifeScopeCallback: LifecycleBoundData<Result>) : this(
        lifeScopeCallback.lifecycleOwner,
        lifeScopeCallback
    )


    /**
     * All parts default to null and are wrapped into one DataResult.
     */
    fun postError(
        code: Int? = null,
        msg: String? = null,
        throwable: Throwable? = null,
        data: Result? = null
    ) {
        callback.onError(
            DataResult(
                code, msg, throwable, data as Result
            )
        )
    }

    fun postSuccess(result: Result) {
        callback.onSuccess(result)
    }


    fun startTask(block: suspend (LifeScopeTask<Result>) -> Unit): Job {
        val scope = lifecycleOwner.lifecycleScope
        return scope.launch {
            lifecycleOwner.lifecycle.whenCreated {
                try {
                    callback.onStart()
                    block(this@LifeScopeTask)
                } catch (e: CancellationException) {
                    e.printStackTrace()
                    Logger4.log("ScopeTask CancellationException")
                } catch (e: Exception) {
                    e.printStackTrace()
                    postError(throwable = e)
                } finally {
                    // For example, a block that ends after the owner has dropped below STARTED
                    // gets no onFinish.
                    if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                        callback.onFinish()
                    }
                }
            }

        }
    }
}
