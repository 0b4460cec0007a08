/*
 * Reports the progress of one ViewModel task to a screen as one-shot events on three LiveData
 * streams: loading, success and error. startTask must run on the main thread. It sets loading to
 * true at once, then runs the block in viewModelScope with this object as its receiver. The block
 * reports its result through postSuccess or postError. Any other failure it throws becomes an
 * error, and loading false is posted when the block ends. observe turns each stream into
 * ResultCallback calls.
 */
package com.brimeto.android.ui.trade

import androidx.annotation.WorkerThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimeto.android.ui.trade.model.ErrorResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handle request result.
 * Loading state, success and error are delivered to the observer's callback.
 */
class ResultLiveData<RESULT>(
    private val viewModel: ViewModel
) {
    private val loadingData = MutableLiveData<Boolean>()
    private val successData = MutableLiveData<ResultWrapper>()
    private val errorData = MutableLiveData<ErrorResult>()

    /**
     * Wrapping lets a null RESULT still count as a real success, because a bare null on the stream
     * means the event was already consumed.
     */
    inner class ResultWrapper(val value: RESULT?)

    fun observe(owner: LifecycleOwner, callback: ResultCallback<RESULT>) {
        loadingData.observe(owner) { isLoading ->
            isLoading ?: return@observe
            // Clearing the value right after handling it means a re-attached observer will not
            // replay the same event. The null this fires is dropped by the check above.
            loadingData.value = null
            if (isLoading) {
                callback.onStart()
            } else callback.onFinish()
        }
        successData.observe(owner) {
            it ?: return@observe
            successData.value = null
            callback.onSuccess(it.value)
        }
        errorData.observe(owner) {
            it ?: return@observe
            errorData.value = null
            callback.onError(it)
        }
    }

    @WorkerThread
    fun postError(msg: String? = "", e: Throwable? = null) =
        errorData.postValue(ErrorResult(msg = msg, throwable = e))

    @WorkerThread
    fun postSuccess(r: RESULT) =
        successData.postValue(ResultWrapper(r))

    fun startTask(block: suspend ResultLiveData<RESULT>.() -> Unit): Job {
        loadingData.value = true
        return viewModel.viewModelScope.launch {
            try {
                block(this@ResultLiveData)
            } catch (cancellation: CancellationException) {
                // Rethrowing lets cancellation end the coroutine normally instead of being shown
                // as an error. The finally block still posts loading false.
                throw cancellation
            } catch (throwable: Throwable) {
                postError(e = throwable)
            } finally {
                // postValue works from whatever thread the block ends on.
                loadingData.postValue(false)
            }
        }
    }
}
