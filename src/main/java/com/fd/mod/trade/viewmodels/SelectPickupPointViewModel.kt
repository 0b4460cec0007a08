/*
 * Finds pickup points near a coordinate and reads the device's latest location, publishing each
 * outcome to LiveData for observers. Both methods launch in viewModelScope, which runs on the main
 * thread, so setValue is valid there; only the pickup-point request moves to Dispatchers.IO.
 * Failures become Error values instead of escaping, and are posted only while the coroutine is
 * still active.
 */
package com.fd.mod.trade.viewmodels

import android.location.Location
import com.fd.mod.location.HomeLocalHelper
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.serviceapi.TradeApi
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectPickupPointViewModel : ViewModel() {

    val searchEvents = MutableLiveData<PickupPointResult>()
    val locationState = MutableLiveData<UiState<Location>>()

    fun searchNearbyPickupPoint(
        carrier: String,
        latitude: Double,
        longitude: Double,
        isUseDefaultAddress: Boolean,
        region: String? = null,
        zipcode: String? = null
    ) {
        viewModelScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    // region and zipcode default to null and are passed through unchanged.
                    TradeApi.createApi().searchNearbyPickupPoint(
                        carrier, latitude, longitude, region, zipcode
                    )
                }
                // Success needs both a success status and non-null data. A successful response
                // with null data gives an Error without a message, while a failed status carries
                // the response message.
                if (res.isStatusSuccess()) {
                    val list = res.data
                    if (list != null) {
                        // isUseDefaultAddress does not affect the request; it is only copied into
                        // the result.
                        searchEvents.setValue(
                            PickupPointResult.Success(
                                isUseDefaultAddress = isUseDefaultAddress,
                                data = list
                            )
                        )
                    } else {
                        searchEvents.setValue(
                            PickupPointResult.Error()
                        )
                    }
                } else {
                    searchEvents.setValue(PickupPointResult.Error(res.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation arrives as a CancellationException, which is an Exception, so this
                // check stops a cancelled search from posting an error.
                if (isActive) {
                    searchEvents.setValue(PickupPointResult.Error(e))
                }
            }
        }
    }

    fun getCurrentPlaceInfo(activity: FordealBaseActivity) {
        viewModelScope.launch {
            try {
                val location = HomeLocalHelper.getLatestLocation(activity)
                // Exactly 0.0/0.0 counts as having no fix. For example, latitude 0.0 with
                // longitude 0.0 goes to the error branch, but latitude 0.0 with longitude 12.5 is
                // accepted.
                if (null != location && (location.latitude != 0.0 || location.longitude != 0.0)) {
                    locationState.setValue(UiState.Data(location))
                } else {
                    // The message comes from the activity's string resources, so it follows the
                    // activity's locale.
                    locationState.setValue(UiState.Error(activity.getString(TradeResIds.StringRes.get_current_location_failed)))
                }
            } catch (e: Exception) {
                e.printStackTrace()

                if (isActive) {
                    locationState.setValue(UiState.Error(e))
                }
            }
        }
    }
}
