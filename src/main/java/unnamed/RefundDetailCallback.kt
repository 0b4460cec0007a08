/*
 * Callback that receives one refund detail through accept.
 */
package unnamed

import com.fd.mod.refund.model.RefundListDetail

interface RefundDetailCallback {
    fun accept(detail: RefundListDetail)
}
