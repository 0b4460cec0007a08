package unnamed

import com.fd.mod.refund.model.CancelReasonConfig

/** What a cancel-reason row reports when it is tapped. */
interface ReasonItemBinder {
    fun onItemSelected(data: CancelReasonConfig)
}
