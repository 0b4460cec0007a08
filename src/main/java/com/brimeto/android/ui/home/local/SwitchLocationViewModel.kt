/*
 * Backs a location-switching screen. Each loader starts a coroutine in viewModelScope, calls
 * HomeLocalHelper or RegionUtils, and publishes the outcome to a MutableLiveData that the UI
 * observes. Most loaders use the same UiState pattern: Error when the response status fails, when
 * its data is null, or when an exception other than cancellation is thrown, and Data otherwise.
 * The currentRegion getter reads selectedAddress, so set selectedAddress before calling
 * getPopularCities to query that address's region. Only the text search keeps its Job, so each new
 * query cancels the one still running.
 */
package com.brimeto.android.ui.home.local

import com.fd.mod.location.HomeLocalHelper
import com.fd.mod.location.SourceType
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.model.UiState
import com.brimeto.android.postnote.data.LocationAddress
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppInfoUtils
import androidx.lifecycle.MutableLiveData
import unnamed.RegionUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class SwitchLocationViewModel : ViewModel() {

    companion object {
        /**
         * These are the values held by tabIndex, which starts at MODE_AUTO.
         */
        const val MODE_AUTO = 0
        const val MODE_MANUAL = 1
    }

    /**
     * This is the only input to currentRegion; it is not updated anywhere in this class.
     */
    var selectedAddress: InternalAddress? = null
    /**
     * Receives the recognized address from getLocationInternalAddress, while locationState only
     * reports whether that call succeeded.
     */
    var locationAddressResult = MutableLiveData<InternalAddress>()

    // LiveData for tab index
    val tabIndex = MutableLiveData(MODE_AUTO)

    // LiveData for region info
    val regionInfo = MutableLiveData<RegionInfo>()

    // LiveData for text search results
    val textSearchResult = MutableLiveData<UiState<Pair<List<LocationAddress>, Boolean>>>()

    // LiveData for recognized address results
    val recognizedAddressState = MutableLiveData<UiState<InternalAddress>>()

    // LiveData for popular cities
    val popularCitiesState = MutableLiveData<UiState<List<InternalAddress>>>()

    // LiveData for getLocationInternalAddress results
    val locationState = MutableLiveData<UiState<Any?>>()

    // LiveData for address history
    val addressHistory = MutableLiveData<List<InternalAddress>>()

    // Selected address region, falling back to the app region
    val currentRegion: String
        get() = selectedAddress?.selectedRegion.takeIf { !it.isNullOrEmpty() } ?: AppInfoUtils.getRegion()

    // Job for cancelling search
    private var searchJob: Job? = null

    /**
     * Load address history.
     * Result is stored in [addressHistory] LiveData.
     */
    fun getInternalAddressHistory() {
        // viewModelScope runs on the main dispatcher, which is why setValue is legal here rather
        // than postValue.
        viewModelScope.launch {
            try {
                val list = HomeLocalHelper.getInternalAddressHistory()
                addressHistory.setValue(list)
            } catch (e: Exception) {
                // Failures are only logged, so addressHistory keeps its previous value and
                // observers are not notified.
                e.printStackTrace()
            }
        }
    }

    /**
     * Load current location as InternalAddress.
     * Result is stored in [locationState] LiveData.
     */
    fun getLocationInternalAddress(activity: FordealBaseActivity) {
        viewModelScope.launch {
            try {
                val placeInfo = HomeLocalHelper.getLatestPlaceInfo(activity)
                // A null place publishes a localized error string instead of going on to
                // recognition.
                if (placeInfo == null) {
                    locationState.setValue(UiState.Error(activity.getString(R.string.get_current_location_failed)))
                    return@launch
                }

                val locationAddress = HomeLocalHelper.toLocationAddress(placeInfo)
                // The strategy is stored on the converted address before it is passed to
                // recognizeAddress.
                locationAddress.searchStrategy = "logistic_selector"

                val response = HomeLocalHelper.recognizeAddress(locationAddress)
                if (!response.isStatusSuccess) {
                    locationState.setValue(UiState.Error(response.message))
                    return@launch
                }

                val data = response.data
                if (data == null) {
                    locationState.setValue(UiState.Error())
                    return@launch
                }

                // The region comes from the converted location, not from the recognition response,
                // so the response's own selectedRegion is overwritten.
                data.selectedRegion = locationAddress.selectedRegion
                data.externalSource = SourceType.LOGISTIC_SELECTOR.type
                // The address is set before locationState reports Data(null), so an observer of
                // locationState can already read locationAddressResult.
                locationAddressResult.setValue(data)
                locationState.setValue(UiState.Data(null))
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation happens when the ViewModel is cleared and is deliberately not
                // reported as an error.
                if (e !is CancellationException) {
                    locationState.setValue(UiState.Error(e))
                }
            }
        }
    }

    /**
     * Load popular cities for the current region.
     * Result is stored in [popularCitiesState] LiveData.
     */
    fun getPopularCities() {
        viewModelScope.launch {
            try {
                // If selectedAddress is null or its selectedRegion is empty, this falls back to
                // AppInfoUtils.getRegion().
                val response = HomeLocalHelper.getPopularCities(currentRegion)
                if (!response.isStatusSuccess) {
                    popularCitiesState.setValue(UiState.Error(response.message))
                    return@launch
                }

                val data = response.data
                if (data == null) {
                    popularCitiesState.setValue(UiState.Error())
                    return@launch
                }

                // Add external source to each city
                data.forEach { city ->
                    city.externalSource = SourceType.LOGISTIC_SELECTOR.type
                }
                popularCitiesState.setValue(UiState.Data(data))
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    popularCitiesState.setValue(UiState.Error(e))
                }
            }
        }
    }

    /**
     * Load region info from region code.
     * Result is stored in [regionInfo] LiveData.
     */
    fun getRegionInfo(region: String) {
        viewModelScope.launch {
            try {
                // The region lookup runs on the IO dispatcher, and the result returns to the main
                // thread for setValue.
                val info = withContext(Dispatchers.IO) {
                    RegionUtils.findRegion(region)
                }
                // The result is published as-is, so a null from findRegion reaches observers.
                regionInfo.setValue(info)
            } catch (e: Exception) {
                // As with history, errors are only logged and no UiState is used.
                e.printStackTrace()
            }
        }
    }

    /**
     * Recognize address from LocationAddress.
     * Result is stored in [recognizedAddressState] LiveData.
     */
    fun recognizedAddress(address: LocationAddress) {
        viewModelScope.launch {
            try {
                val response = HomeLocalHelper.recognizeAddress(address)
                if (!response.isStatusSuccess) {
                    recognizedAddressState.setValue(UiState.Error(response.message))
                    return@launch
                }

                val data = response.data
                if (data == null) {
                    recognizedAddressState.setValue(UiState.Error())
                    return@launch
                }

                // The caller's region and source are copied onto the recognized address so that
                // context survives the round trip.
                data.selectedRegion = address.selectedRegion
                data.externalSource = address.externalSource
                recognizedAddressState.setValue(UiState.Data(data))
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    recognizedAddressState.setValue(UiState.Error(e))
                }
            }
        }
    }

    /**
     * Search address by text.
     * Result is stored in [textSearchResult] LiveData.
     */
    fun textSearchAddress(searchText: String?) {
        // Cancel previous search
        searchJob?.cancel()

        if (searchText.isNullOrEmpty()) {
            return
        }

        searchJob = viewModelScope.launch {
            try {
                val response = HomeLocalHelper.searchAddressByText(searchText)
                if (!response.isStatusSuccess) {
                    textSearchResult.setValue(UiState.Error(response.message))
                    return@launch
                }

                val data = response.data
                if (data == null) {
                    textSearchResult.setValue(UiState.Error())
                    return@launch
                }

                // The second element of the Pair is always true on this path.
                textSearchResult.setValue(UiState.Data(Pair(data, true)))
            } catch (e: Exception) {
                e.printStackTrace()
                // A search cancelled by a newer query ends here, so it cannot overwrite the newer
                // result with an error.
                if (e !is CancellationException) {
                    textSearchResult.setValue(UiState.Error(e))
                }
            }
        }
    }

}
