/*
 * Loads Bizum payment details and checks the payment result for one trade, publishing each outcome
 * to LiveData as a UiState. Both methods run the repository call on the IO dispatcher, then set
 * the state on the main thread. A failed status or null data becomes Error, and anything else
 * becomes Data. Set tradeNo and orderNo before calling either method.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.BizumPayInfo
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.repositorys.TradeCenterRepository
import com.brimeto.android.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class BizumPayViewModel : ViewModel() {
    val bizumPayInfoState = MutableLiveData<UiState<BizumPayInfo>>()
    val checkPayInfoState = MutableLiveData<UiState<NewCheckPayInfo>>()

    /**
     * Both fields are read when each request starts: loadBizumPayInfo sends both, and checkPayment
     * sends only tradeNo. A null value is passed on unchanged.
     */
    var tradeNo: String? = null
    var orderNo: String? = null

    var processing: Boolean = false

    fun loadBizumPayInfo() {
        viewModelScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    TradeCenterRepository.getBizumPayInfo(tradeNo, orderNo)
                }

                // A failed status takes priority even when data is present, and its message
                // becomes the error.
                if (!res.isStatusSuccess) {
                    bizumPayInfoState.value = UiState.Error(res.message)
                    return@launch
                }

                val data = res.data
                if (data == null) {
                    bizumPayInfoState.value = UiState.Error()
                    return@launch
                }

                bizumPayInfoState.value = UiState.Data(data)
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancelled scope, such as a cleared ViewModel, throws a cancellation exception
                // that lands here, so nothing is posted after cancellation.
                if (isActive) {
                    bizumPayInfoState.value = UiState.Error(e)
                }
            }
        }
    }

    /**
     * Calls are not deduplicated, so repeated calls launch parallel checks, and each check
     * overwrites checkPayInfoState when it finishes.
     */
    fun checkPayment() {
        viewModelScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    // The check asks for the payment by its number (tradeNo, the route's payNo).
                    TradeCenterRepository.checkPay(tradeNo)
                }

                if (!res.isStatusSuccess) {
                    checkPayInfoState.value = UiState.Error(res.message)
                    return@launch
                }

                val data = res.data
                if (data == null) {
                    checkPayInfoState.value = UiState.Error()
                    return@launch
                }

                checkPayInfoState.value = UiState.Data(data)
            } catch (e: Exception) {
                e.printStackTrace()
                if (isActive) {
                    checkPayInfoState.value = UiState.Error(e)
                }
            }
        }
    }
}
