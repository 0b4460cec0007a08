/*
 * View model for the home screen's current address. getCachedInternalAddress publishes the cached
 * address, or an app-country fallback, and then marks loading done. getLocationInternalAddress
 * reads the device place, has the server recognize it, then publishes and caches the result. Each
 * result is posted from a coroutine in the view model scope.
 */
package com.brimeto.android.ui.home.local

import com.fd.mod.location.HomeLocalHelper
import com.fd.mod.location.SourceType
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.UiState
import kotlinx.coroutines.launch
import unnamed.ObservableValue
import unnamed.ViewModelScopeUtils
import unnamed.ViewModelBase

class HomeLocalViewModel : ViewModelBase() {

    val internalAddress = ObservableValue<InternalAddress>()

    val loadState: ObservableValue<UiState<Any?>> =
        ObservableValue<UiState<Any?>>()

    val errorState: ObservableValue<UiState<Any?>> =
        ObservableValue<UiState<Any?>>()

    fun getLocationInternalAddress(activity: FordealBaseActivity) {
        ViewModelScopeUtils.scopeOf(this).launch {
            try {
                // The source is read before the lookup. An address already chosen through the
                // logistic selector is kept, and a found place is dropped.
                val externalSource = internalAddress.value?.externalSource
                HomeLocalHelper.getCurrentPlaceInfo(activity)?.let {
                    if (externalSource == SourceType.LOGISTIC_SELECTOR.type) {
                        return@launch
                    }
                    val addressParam = HomeLocalHelper.toLocationAddress(it)
                    val response = HomeLocalHelper.recognizeAddress(addressParam)
                    // On a failed status the server message becomes the error, and nothing is
                    // published or cached.
                    if (!response.isStatusSuccess) {
                        errorState.postValue(UiState.Error(response.message))
                        return@launch
                    }
                    response.data?.let {
                        it.selectedRegion = addressParam.selectedRegion
                        it.externalSource = addressParam.externalSource
                        internalAddress.postValue(it)
                        // Data(null) clears any earlier error.
                        errorState.postValue(UiState.Data(null))
                        // Passing false keeps the cache but skips the database write.
                        saveCachedInternalAddress(it, false)
                    } ?: kotlin.run {
                        errorState.postValue(UiState.Error("server error"))
                    }
                } ?: kotlin.run {
                    // A failure is reported only when no address source exists yet; otherwise the
                    // current address stays.
                    if (externalSource.isNullOrEmpty()) {
                        errorState.postValue(
                            UiState.Error(activity.getString(R.string.get_current_location_failed)))
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                errorState.postValue(UiState.Error(e))
            }
        }
    }

    /**
     * @param saveToDb 是否保存到数据库
     */
    fun saveCachedInternalAddress(address: InternalAddress, saveToDb: Boolean) {
        // The save is not awaited, so callers continue at once.
        ViewModelScopeUtils.scopeOf(this).launch {
            HomeLocalHelper.saveCachedInternalAddress(address, saveToDb)
        }
    }

    fun getCachedInternalAddress() {
        ViewModelScopeUtils.scopeOf(this).launch {
            try {
                var address = HomeLocalHelper.getCachedInternalAddress()
                if (address == null) {
                    // This fallback can itself be null, and then nothing is posted.
                    address = HomeLocalHelper.createAppCountryInternalAddress()
                }
                address?.let {
                    internalAddress.postValue(it)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // This runs in finally, so loading ends after a hit, a miss or an exception.
                loadState.postValue(UiState.Data(null))
            }
        }
    }

}
