/*
 * Loads the negotiation history for the current reverse number inside launchSimple and keeps the
 * result as state that the activity reads after a success callback. onSuccess fires only when the
 * request succeeds and returns at least one history entry; every other outcome goes to onError.
 */
package com.fd.mod.refund.negotiation

import com.fd.mod.refund.base.CancelableViewModel
import com.fd.mod.refund.model.ButtonControlDTO
import com.fd.mod.refund.model.HistoryInfo
import com.fd.mod.refund.net.getRefundApi
import com.brimeto.android.viewmodel.SimpleCallback

class NegotiationViewModel : CancelableViewModel() {

    /**
     * This is the same list instance on every load, cleared and refilled in place.
     */
    val history = mutableListOf<HistoryInfo>()
    /**
     * This changes only on a load that returns entries, so a failed or empty load keeps the
     * previous value.
     */
    var buttonControl: ButtonControlDTO? = null

    /**
     * The caller must set this before loadHistory, since the request sends it as-is.
     */
    var reverseNo: String = ""

    fun loadHistory(callback: SimpleCallback<String>) {
        launchSimple(callback) {
            val response = getRefundApi().negotiationHistory(reverseNo)
            if (response.isSuccess) {
                // Clearing happens before the size check, so a successful but empty response
                // leaves history empty and still reports an error.
                history.clear()
                // A null data object or a null list counts as size 0.
                val size = response.data?.historyDetailList?.size ?: 0
                if (size > 0) {
                    history.addAll(response.data?.historyDetailList!!)
                    buttonControl = response.data?.buttonControlDTOList?.firstOrNull()
                    // A null message is passed as "".
                    callback.onSuccess(response.message ?: "")
                } else {
                    callback.onError(response.message)
                }
            } else {
                callback.onError(response.message)
            }
        }
    }
}
