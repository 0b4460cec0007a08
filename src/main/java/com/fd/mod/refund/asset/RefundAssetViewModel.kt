/*
 * Loads refund asset details for the refund number, order number and reverse type set on the
 * fields, and reports the result through a callback. getData calls onStart, then getFromRemote
 * runs the API request on Dispatchers.Default. A success status with non-null data has its null
 * text fields filled with empty strings before onSuccess. Any other result goes to onError, and a
 * thrown exception goes to onThrowable.
 */
package com.fd.mod.refund.asset

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.fd.mod.refund.model.RefundAssetDetail
import com.fd.mod.refund.net.getRefundApi
import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Resource

class RefundAssetViewModel : ViewModel() {
    var refundNo: String? = null // 退款流水号
    var orderNo: String? = null // 订单 orderNo
    var reverseType: String? = null

    val details: MutableList<RefundAssetDetail> = ArrayList()

    fun getData(callback: SimpleCallback<List<RefundAssetDetail>>) {
        viewModelScope.launch {
            try {
                callback.onStart()
                getFromRemote(refundNo, orderNo, reverseType).also {
                    if (it.isStatusSuccess()) {
                        it.data?.let { dd ->
                            normalizeDetails(dd)
                            callback.onSuccess(dd)
                            // Returning from the launch skips the onError call below, so a success
                            // is reported only once.
                            return@launch
                        }
                    }
                    callback.onError(it.message)
                }
            } catch (e: Throwable) {
                callback.onThrowable(e)
            }
        }
    }

    private suspend fun getFromRemote(
        refundNo: String?,
        orderNo: String?,
        reverseType: String?
    ): Resource<List<RefundAssetDetail>> {
        return withContext(Dispatchers.Default) {
            getRefundApi().refundAssetDetail(refundNo, orderNo, reverseType)
        }
    }

    private fun normalizeDetails(dd: List<RefundAssetDetail>) {
        for (detail in dd) {
            // The objects passed to onSuccess are changed in place, so the callback sees empty
            // strings where the response had nulls.
            detail.refundTo = detail.refundTo ?: ""
            detail.paymentChannel = detail.paymentChannel ?: ""
        }
    }

}
