package unnamed

import com.fd.lib.eventcenter.EventCenter

/**
 * Tracks the cashier: each cashier page that opens logs one event on the current page record.
 */
class CashierTracker private constructor() {

    fun onCashierCreate() {
        EventCenter.getInstance().logEvent(aid = "event_cashier_create")
    }

    companion object {
        @JvmStatic
        val instance = CashierTracker()
    }
}
