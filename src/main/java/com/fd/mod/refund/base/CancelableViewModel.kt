/*
 * Runs callback-driven background work where each launchSimple call cancels the job left by the
 * previous call. The new job calls onStart and then runs the block on Dispatchers.IO. Exceptions
 * other than cancellation are logged and passed to onThrowable. The block must report success
 * itself.
 */
package com.fd.mod.refund.base

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger4

open class CancelableViewModel : ViewModel() {
    var job: Job? = null

    fun <T> launchSimple(callback: SimpleCallback<T>, block: suspend CoroutineScope.() -> Unit) {
        job?.cancel()
        job = viewModelScope.launch {
            callback.onStart()
            withContext(Dispatchers.IO) {
                try {
                    block()
                } catch (e: Exception) {
                    // Rethrowing lets a job cancelled by a newer call end quietly instead of
                    // reporting an error.
                    if (e is CancellationException) throw e
                    Logger4.e("baseViewModel", "catch", e)
                    // onThrowable is switched back to the main thread before it is called.
                    withContext(Dispatchers.Main) {
                        callback.onThrowable(e)
                    }
                }
            }
        }
    }
}
