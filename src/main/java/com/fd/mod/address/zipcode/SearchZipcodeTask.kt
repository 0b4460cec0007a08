/*
 * Runs a zipcode fuzzy search off the main thread and hands the outcome to lifecycle-bound
 * callbacks. start writes Error or Success into the inherited mutableResult. observe subscribes to
 * it, and handleResult forwards each outcome to the matching callback and then puts Loading back.
 */
package com.fd.mod.address.zipcode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fd.lib.task.SimpleTask
import com.fd.mod.address.AddressApiService
import com.fd.mod.address.model.ZipcodeSearchResult
import com.brimeto.android.di.service.client.ServiceProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchZipcodeTask(coroutineScope: CoroutineScope) : SimpleTask<ZipcodeSearchState>(coroutineScope) {

    /**
     * Loading must return before the reset: if writing Loading below notifies this observer again,
     * the early return keeps that from looping.
     */
    private fun handleResult(onSuccess: (result: ZipcodeSearchResult) -> Unit, onError: (e: Any?) -> Unit, state: ZipcodeSearchState) {
        when (state) {
            is ZipcodeSearchState.Loading -> return
            is ZipcodeSearchState.Success -> onSuccess(state.result)
            is ZipcodeSearchState.Error -> onError(state.e)
        }
        // Reset once delivered so the same result is not handled again
        mutableResult.value = ZipcodeSearchState.Loading
    }

    /**
     * Failures caught by launch's error lambda end here, stored as Error with the exception as its
     * cause.
     */
    private fun handleError(e: java.lang.Exception) {
        mutableResult.value = ZipcodeSearchState.Error(e)
    }

    fun observe(owner: LifecycleOwner, onSuccess: (result: ZipcodeSearchResult) -> Unit, onError: (e: Any?) -> Unit) {
        mutableResult.observe(owner, Observer {
            handleResult(onSuccess, onError, it)
        })
    }

    /**
     * A null keyword or region becomes a JSON null in the request body.
     */
    fun start(keyword: String?, selectedRegion: String?) {
        launch({
            val r = withContext(Dispatchers.IO) {
                val service = ServiceProvider.createService(AddressApiService::class.java)
                service.addressFuzzySearch(JsonObject().apply {
                    addProperty("type", 0)
                    addProperty("keyword", keyword)
                    addProperty("region", selectedRegion)
                })
            }
            // A non-success status reports the server message as the error cause and never reads
            // data.
            if (!r.isStatusSuccess) {
                mutableResult.value = ZipcodeSearchState.Error(r.message)
                return@launch
            }
            val result = r.data
            // A successful status with null data still counts as a failure, with no cause
            // attached.
            mutableResult.value = if (result == null) ZipcodeSearchState.Error() else ZipcodeSearchState.Success(result)
        }, {
            handleError(it)
        })
    }


}
