/*
 * Callback that receives a reverse number with its loaded refund summary data.
 */
package unnamed

import com.fd.mod.refund.model.OrderRefundSimpleDTOS

interface RefundSimpleListener {
    fun onRefundSimpleLoaded(reverseNo: String, simpleDTOS: OrderRefundSimpleDTOS)
}
