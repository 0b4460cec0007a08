/*
 * Fetches one page of refund-progress orders off the main thread, rejects failed or empty
 * responses, fills in each order's display fields and hands the list to the caller's
 * lifecycle-bound callback. Errors and results are both delivered through that callback.
 */
package com.fd.mod.refund.list

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.refund.model.RefundOrderList
import com.fd.mod.refund.net.getRefundApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LifecycleBoundData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.setRefundStatusIcons

class ProgressViewModel : ViewModel() {

    var progress: MutableLiveData<Boolean> = MutableLiveData()

    fun loadData(
        page: Int,
        orderNo: String?,
        type: String,
        commonCallback: LifecycleBoundData<RefundOrderList>
    ) {
        LifeScopeTask(commonCallback).startTask {
            val refundEvalData = withContext(Dispatchers.IO) {
                getRefundApi().refundProgressList(type, orderNo, page)
            }
            // A non-success status is reported with the server's code and message, and nothing is
            // mutated or posted as success.
            if (!refundEvalData.isStatusSuccess()) {
                it.postError(
                    refundEvalData.code,
                    refundEvalData.message,
                )
                return@startTask
            }
            // A successful status with no body still counts as a failure, but here no code or
            // message is passed on.
            if (refundEvalData.data == null) {
                it.postError()
                return@startTask
            }

            // Orders are prepared before postSuccess so receivers see filled-in tag strings and
            // status icons.
            updateOrders(refundEvalData.data!!)

            it.postSuccess(refundEvalData.data!!)
        }
    }

    private fun updateOrders(list: RefundOrderList) {
        // Example: attribute values Red and XL give tagStr "Red,XL". A missing attribute map gives
        // an empty string, and a null order list is skipped.
        list.data?.forEach { order ->
            order.tagStr = order.singleItemAttribute?.values?.joinToString(",") ?: ""
            order.orderRefundSimpleDTOS?.setRefundStatusIcons()
        }
    }

}
