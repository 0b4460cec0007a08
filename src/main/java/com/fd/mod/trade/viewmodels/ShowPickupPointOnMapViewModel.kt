/*
 * Loads one pickup point's detail on the IO dispatcher and publishes it to observers as a UI
 * state. Set pickupPointId before calling getPickupPointDetail. A successful load also caches the
 * point in pickupPoint.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.serviceapi.TradeApi
import com.brimeto.android.model.UiState
import com.brimeto.android.model.address.PickupPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ShowPickupPointOnMapViewModel : ViewModel() {
    val pickupPointState = MutableLiveData<UiState<PickupPoint>>()
    var pickupPoint: PickupPoint? = null
    var pickupPointId: String? = null

    fun getPickupPointDetail() {
        viewModelScope.launch {
            try {
                // Only the call leaves the main thread, so the LiveData value can be set directly
                // afterwards.
                val res = withContext(Dispatchers.IO) {
                    TradeApi.createApi().getPickupPointDetail(pickupPointId)
                }
                // A failed status publishes the server message and leaves pickupPoint unchanged.
                if (!res.isStatusSuccess) {
                    pickupPointState.value = UiState.Error(res.message)
                    return@launch
                }
                val pickupPointDetail = res.data
                val pickupPointData = pickupPointDetail?.pickupPoint
                try {
                    pickupPointData?.also {
                        pickupPoint = it
                        pickupPointState.value = UiState.Data(it)
                    } ?: run {
                        pickupPointState.value = UiState.Error()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (isActive) {
                        pickupPointState.value = UiState.Error(e)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation also lands here, but isActive is then false, so no error is posted.
                if (isActive) {
                    pickupPointState.value = UiState.Error(e)
                }
            }
        }
    }
}
