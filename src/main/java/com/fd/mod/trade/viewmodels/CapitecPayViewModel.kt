/*
 * Fetches Capitec payment details and a payment-check result for an order on the IO dispatcher,
 * and posts each outcome to its own LiveData as a UiState. Callers set orderId, plus payToken for
 * the details call, before invoking the loaders; both run in viewModelScope, so clearing the view
 * model cancels them.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.CapitecPayInfo
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.repositorys.TradeCenterRepository
import com.brimeto.android.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import unnamed.ViewModelBase
import androidx.lifecycle.viewModelScope

class CapitecPayViewModel : ViewModelBase() {

    /**
     * Sent only by loadCapitecPayInfo; checkPayment uses orderId alone.
     */
    var payToken: String? = null
    var orderId: String? = null

    var isPolling: Boolean = false

    val capitecPayInfoState = MutableLiveData<UiState<CapitecPayInfo>>()
    val checkPayState = MutableLiveData<UiState<NewCheckPayInfo>>()

    fun loadCapitecPayInfo() {
        viewModelScope.launch {
            try {
                val res = withContext(kotlinx.coroutines.Dispatchers.IO) {
                    TradeCenterRepository.getCapitecPayInfo(orderId, payToken)
                }
                // A failed status is reported with the server message before the data is
                // inspected.
                if (!res.isStatusSuccess) {
                    capitecPayInfoState.value = UiState.Error(res.message)
                    return@launch
                }
                val data = res.data
                // A successful status with no body still counts as an error, with no message.
                if (data == null) {
                    capitecPayInfoState.value = UiState.Error()
                    return@launch
                }
                capitecPayInfoState.value = UiState.Data(data)
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation arrives as a caught exception; this skips posting an error once the
                // scope is no longer active.
                if (isActive) {
                    capitecPayInfoState.value = UiState.Error(e)
                }
            }
        }
    }

    /**
     * Each call starts an independent request, so overlapping calls post their results in whatever
     * order they finish.
     */
    fun checkPayment() {
        viewModelScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    TradeCenterRepository.checkPay(orderId)
                }
                if (!res.isStatusSuccess) {
                    checkPayState.value = UiState.Error(res.message)
                    return@launch
                }
                val data = res.data
                if (data == null) {
                    checkPayState.value = UiState.Error()
                    return@launch
                }
                checkPayState.value = UiState.Data(data)
            } catch (e: Exception) {
                e.printStackTrace()
                if (isActive) {
                    checkPayState.value = UiState.Error(e)
                }
            }
        }
    }
}
