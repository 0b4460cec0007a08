package com.fd.mod.refund.base

import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger4
import unnamed.aek
import unnamed.wdk

open class CancelableViewModel : wdk() {
    var job: Job? = null

    fun <T> launchSimple(callback: SimpleCallback<T>, block: suspend CoroutineScope.() -> Unit) {
        // Cancel any earlier request so only the latest launch keeps running.
        job?.cancel()
        job = aek.a(this).launch {
            callback.onStart()
            withContext(Dispatchers.IO) {
                try {
                    block()
                } catch (e: Exception) {
                    Logger4.e("baseViewModel", "catch", e)
                    // This still runs inside the IO context, so onThrowable is called from an IO
                    // thread.
                    callback.onThrowable(e)
                }
            }
        }
    }
}
