/*
 * Shows a stop-confirmation dialog and records a trace event. Confirming quits the cashier for the
 * current order and finishes the activity.
 */
package com.fd.mod.trade

import com.fd.mod.trade.utils.PayUtils
import unnamed.ConfirmStopDialog

internal fun CashPayActivity.showStopPopup() {
    val popup = ConfirmStopDialog()

    addTraceEvent("pay_cashier_stop_pop_show", "")
    popup.showSafely(supportFragmentManager, "")
    popup.setOnConfirmListener {
        PayUtils.quitCashier(mOrderNo)
        finish()
    }
}
