/*
 * Handles the risk-check result as a ProgressTask. If continueToPay is true it calls checkout on
 * the activity again, and otherwise it shows payFailMsg, or the error message, as a five-second
 * toast.
 */
package com.fd.mod.trade

import com.fd.mod.trade.model.pay.RiskPayRes
import unnamed.DataResult
import unnamed.ProgressTask
import unnamed.SimpleDialogFragment

/**
 * 风控回调
 */
class RiskPayCallback(
    dialog: SimpleDialogFragment,
    val activity: CashPayActivity
) : ProgressTask<RiskPayRes>(dialog) {

    override fun onSuccess(data: RiskPayRes) {
        if (data.continueToPay) {
            activity.checkout()
        } else {
            activity.toast.showToast(data.payFailMsg, 5000L)
        }
    }

    override fun onError(e: DataResult<RiskPayRes>) {
        activity.toast.showToast(e.msg, 5000)
    }
}
