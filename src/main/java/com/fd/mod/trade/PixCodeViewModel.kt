/*
 * Loads Pix payment details for an order, encodes a QR code image, and polls payment status,
 * publishing each outcome as a UiState on its own LiveData. Each request runs in a viewModelScope
 * coroutine: network calls switch to the IO dispatcher and QR encoding to Default, then results
 * are set back on the main thread. Set payNo and orderNo before calling getPayPixInfo or payCheck,
 * because both send these fields.
 */
package com.fd.mod.trade

import android.graphics.Bitmap
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.serviceapi.TradeCenterApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.UiState
import com.brimeto.android.model.pay.PayPixInfo
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BitMatrixUtils
import unnamed.DensityUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class PixCodeViewModel : ViewModel() {
    /**
     * Gets Error carrying the server message on a failed status, a bare Error when the data is
     * null, and Error(e) when the call throws.
     */
    val payPixInfoState = MutableLiveData<UiState<PayPixInfo>>()
    val qrcodeBitmapState = MutableLiveData<UiState<Bitmap>>()

    // Edge length of the generated QR code bitmap, in pixels
    val qrcodeSize by lazy {
        DensityUtils.dp2px(110f)
    }

    val payCheckState = MutableLiveData<UiState<NewCheckPayInfo>>()

    var payNo: String? = null

    var orderNo: String? = null

    /**
     * Last successful result of getPayPixInfo; stays null until one succeeds.
     */
    var pixInfo: PayPixInfo? = null

    fun getPayPixInfo() {
        viewModelScope.launch {
            try {
                val json = JsonObject().apply {
                    addProperty("orderNo", orderNo)
                    addProperty("payNo", payNo)
                }
                val resource = withContext(Dispatchers.IO) {
                    ServiceProvider.createService(TradeCenterApi::class.java)
                        .payPixInfo(json)
                }
                if (!resource.isStatusSuccess) {
                    payPixInfoState.value = UiState.Error(resource.message)
                    return@launch
                }
                val payPixInfo = resource.data
                if (payPixInfo == null) {
                    payPixInfoState.value = UiState.Error()
                    return@launch
                }

                // Stored before the LiveData update, so an observer reacting to Data can already
                // read pixInfo.
                this@PixCodeViewModel.pixInfo = payPixInfo
                payPixInfoState.value = UiState.Data(payPixInfo)
            } catch (e: Exception) {
                // Cancelling viewModelScope throws CancellationException, which is an Exception;
                // this check stops state being written after the ViewModel is cleared.
                if (isActive) {
                    payPixInfoState.value = UiState.Error(e)
                }
            }
        }
    }

    fun getQrcodeBitmap(qrcode: String?) {
        viewModelScope.launch {
            try {
                // Width and height are both qrcodeSize, so the bitmap is square; a null qrcode is
                // passed straight through, and any thrown error becomes Error.
                val bitmap = withContext(Dispatchers.Default) {
                    BitMatrixUtils.WriteBitMatrix(qrcode, qrcodeSize, qrcodeSize, null)
                }
                qrcodeBitmapState.value = UiState.Data(bitmap)
            } catch (e: Exception) {
                if (isActive) {
                    qrcodeBitmapState.value = UiState.Error(e)
                }
            }
        }
    }

    /**
     * Checks the payment status for payNo alone, with the same three outcomes as getPayPixInfo.
     */
    fun payCheck() {
        viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    ServiceProvider.createService(TradeCenterApi::class.java)
                        .payCheckV2(payNo)
                }
                if (!resource.isStatusSuccess) {
                    payCheckState.value = UiState.Error(resource.message)
                    return@launch
                }
                val checkPay = resource.data
                if (checkPay == null) {
                    payCheckState.value = UiState.Error()
                    return@launch
                }
                payCheckState.value = UiState.Data(checkPay)
            } catch (e: Exception) {
                if (isActive) {
                    payCheckState.value = UiState.Error(e)
                }
            }
        }
    }
}
