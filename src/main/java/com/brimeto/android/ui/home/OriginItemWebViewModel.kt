/*
 * Fetches feed share info and publishes the outcome to observers as a UiState. The bridge call
 * runs on the IO dispatcher, and its result is posted back in the view model's scope. shareData,
 * feedSource and feedSourceId are not touched by this fetch.
 */
package com.brimeto.android.ui.home

import com.fd.mod.share.ShareData
import com.brimeto.android.model.UiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.BridgeRegistry
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.ShareApi
import unnamed.ViewModelBase
import unnamed.ViewModelScopeUtils

class OriginItemWebViewModel : ViewModelBase() {

    var shareData: ShareData? = null

    var feedSource: String? = null

    var feedSourceId: String? = null

    /**
     * Gets Data only when the call succeeds with a payload; every other outcome becomes Error.
     */
    val shareResult = MutableLiveData<UiState<ShareData>>()

    fun getFeedShareInfo(
        source: String,
        sourceId: String,
        shortCode: String,
    ) {
        ViewModelScopeUtils.viewModelScope(this).launch {
            try {
                val resource: Resource<ShareData> = withContext(Dispatchers.IO) {
                    BridgeRegistry.get(ShareApi::class.java).getFeedShareInfo(source, sourceId, shortCode)
                }
                // A failed status stops here with the resource message, so its data is never read.
                if (!resource.isStatusSuccess) {
                    shareResult.value = UiState.Error(resource.message)
                    return@launch
                }
                // A successful status with null data still becomes an Error with no arguments.
                shareResult.value = resource.data?.let { UiState.Data(it) } ?: UiState.Error()
            } catch (e: Exception) {
                // Only report the failure while the scope is still running.
                if (isActive) {
                    shareResult.value = UiState.Error(e)
                }
            }
        }
    }

}
