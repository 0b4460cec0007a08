/*
 * Turns one background request into three LiveData channels (loading, success, error) and relays
 * them to a RequestCallback. startTask sets loading to true, runs the block in the view model's
 * scope, reports any failure other than cancellation as an error, and finally posts loading as
 * false. Observers turn true into onStart and false into onFinish. Each dispatch resets its
 * channel to null before calling back, so an observer that subscribes again does not get the same
 * event twice.
 */
package com.fd.mod.orders.viewmodels

import com.fd.mod.orders.models.ErrorResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DeprecatedAnnotation2
import unnamed.LifecycleHolder
import androidx.lifecycle.MutableLiveData
import unnamed.RequestCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ResultLiveData<RESULT>(val viewModel: ViewModel) {
    private val loading = MutableLiveData<Boolean?>()
    private val success = MutableLiveData<Success>()
    private val error = MutableLiveData<ErrorResult?>()

    fun observe(owner: LifecycleHolder, callback: RequestCallback<RESULT, ErrorResult>) {
        // Each lambda passes this wrapper in, so the dispatch methods can reset that wrapper's own
        // channel.
        loading.observe(owner) { dispatchLoading(this, callback, it) }
        success.observe(owner) { dispatchSuccess(this, callback, it) }
        error.observe(owner) { dispatchError(this, callback, it) }
    }

    private fun dispatchSuccess(
        data: ResultLiveData<RESULT>,
        callback: RequestCallback<RESULT, ErrorResult>,
        result: Success?
    ) {
        result?.let {
            // Writing null here makes this observer run again with null, and the ?.let then skips
            // it.
            data.success.value = null
            callback.onSuccess(it.value)
        }
    }

    private fun dispatchError(
        data: ResultLiveData<RESULT>,
        callback: RequestCallback<RESULT, ErrorResult>,
        result: ErrorResult?
    ) {
        result?.let {
            data.error.value = null
            callback.onError(it)
        }
    }

    private fun dispatchLoading(
        data: ResultLiveData<RESULT>,
        callback: RequestCallback<RESULT, ErrorResult>,
        isLoading: Boolean?
    ) {
        isLoading?.let {
            data.loading.value = null
            if (it) {
                callback.onStart()
            } else {
                callback.onFinish()
            }
        }
    }

    @DeprecatedAnnotation2
    fun postError(msg: String? = "", e: Throwable? = null) =
        error.postValue(ErrorResult(msg = msg, throwable = e))

    @DeprecatedAnnotation2
    fun postSuccess(result: RESULT) =
        success.postValue(Success(result))

    inner class Success(val value: RESULT)

    fun startTask(block: suspend ResultLiveData<RESULT>.() -> Unit): Job {
        // setValue must run on the main thread, so startTask has to be called from there.
        loading.value = true
        return viewModel.viewModelScope.launch {
            try {
                block(this@ResultLiveData)
            } catch (cancellation: CancellationException) {
                // Rethrowing means a cancelled scope is not reported as an error, though finally
                // still posts false.
                throw cancellation
            } catch (e: Throwable) {
                // Every other Throwable is reported through the error channel.
                postError(e = e)
            } finally {
                // postValue works from any thread, which matters because the block may switch
                // dispatchers.
                loading.postValue(false)
            }
        }
    }
}
