/*
 * Turns a ViewModel coroutine task into lifecycle-aware callbacks. Start/finish, success and error
 * each travel through their own MutableLiveData and reach the LDCallback registered with observe.
 * startTask sets startFinish to true on the calling thread, runs the block in viewModelScope,
 * reports a thrown error through onError and posts false when the block ends. Each dispatch method
 * resets its LiveData to null before calling the callback, and null values are skipped. A value is
 * therefore not replayed when the owner restarts or a new observer registers.
 */
package com.fd.mod.trade.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.annotation.AnyThread as CalledFromAnyThread

class ResultLiveData<RESULT>(private val viewModel: ViewModel) {


    /**
     * true means started and false means finished; null means already consumed.
     */
    internal val startFinish = MutableLiveData<Boolean>()
    private val success = MutableLiveData<ResultWrapper>()
    private val error = MutableLiveData<ErrorResult>()

    fun observe(owner: LifecycleOwner , callback: LDCallback<RESULT>) {
        startFinish.observe(owner) {
            dispatchStartFinish(callback, it)
        }

        success.observe(owner) {
            dispatchSuccess(callback, it)
        }

        error.observe(owner) {
            dispatchError(callback, it)
        }
    }

    private fun dispatchError(callback: LDCallback<RESULT>, result: ErrorResult?) {
        if (result != null) {
            error.value = null
            callback.onError(result)
        }
    }

    private fun dispatchStartFinish(callback: LDCallback<RESULT>, result: Boolean?) {
        if (result != null) {
            startFinish.value = null
            if (result) {
                callback.onStart()
            } else {
                callback.onFinish()
            }
        }
    }

    private fun dispatchSuccess(callback: LDCallback<RESULT>, wrapper: ResultWrapper?) {
        if (wrapper != null) {
            success.value = null
            callback.onSuccess(wrapper.result)
        }
    }

    @CalledFromAnyThread
    fun onError(msg: String? = "", e: Throwable? = null) {
        val result = ErrorResult(msg = msg, throwable = e)
        error.postValue(result)
    }

    @CalledFromAnyThread
    fun onSuccess(r: RESULT) {
        success.postValue(ResultWrapper(r))
    }

    /**
     * Uses value, not postValue, so it must be called on the main thread, and onStart is
     * dispatched before the block runs.
     */
    fun startTask(block: suspend ResultLiveData<RESULT>.() -> Unit): Job {
        startFinish.value = true
        return viewModel.viewModelScope.launch {
            try {
                block()
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (e: Throwable) {
                onError(e = e)
            } finally {
                // The finally block runs after success, failure and cancellation alike, so
                // onFinish follows an onError too.
                startFinish.postValue(false)
            }
        }
    }

    /**
     * The wrapper lets a RESULT that is itself null pass the null check in dispatchSuccess,
     * because a null in success means the value was already consumed.
     */
    inner class ResultWrapper(val result: RESULT)
}
