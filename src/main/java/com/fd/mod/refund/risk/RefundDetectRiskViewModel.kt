/*
 * Loads the refund risk tip off the main thread and publishes the outcome on state. The outcome is
 * either UiState.Data holding the first list entry or UiState.Error.
 */
package com.fd.mod.refund.risk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fd.mod.refund.RefundApiService
import com.fd.mod.refund.model.RefundDetectRiskTip
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefundDetectRiskViewModel : ViewModel() {

    val state: MutableLiveData<UiState<RefundDetectRiskTip>> = MutableLiveData()

    fun fetchRefundDetectRiskTip() {
        this.viewModelScope.launch {
            try {

                val response = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(RefundApiService::class.java)
                        .getRefundDetectRiskTip()
                }

                // A non-success status reports the server message. A missing or empty list reports
                // a plain Error. Only the first entry is ever used.
                if (!response.isStatusSuccess) {
                    state.value = UiState.Error(response.message)
                    return@launch
                }

                val data = response.data?.list?.firstOrNull()
                if (data == null) {
                    state.value = UiState.Error()
                    return@launch
                }

                state.value = UiState.Data(data)

            } catch (e: Exception) {
                e.printStackTrace()
                // Once viewModelScope is cancelled, isActive is false, so a failure at that point
                // is only printed and state is not written.
                if (isActive) {
                    state.value = UiState.Error(e)
                }
            }
        }
    }
}
