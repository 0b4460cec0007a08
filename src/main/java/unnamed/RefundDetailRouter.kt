/*
 * Opens the refund detail screen once a refund summary loads. A non-empty detailUrl is routed to
 * directly, with no trace event. Otherwise the pay tool picks the credit card detail, the voucher
 * balance page or the plain balance page, and the matching click event is traced.
 */
package unnamed

import com.fd.mod.refund.model.OrderRefundSimpleDTOS
import com.brimeto.android.FordealBaseActivity
import java.util.Locale

class RefundDetailRouter(val activity: FordealBaseActivity) : RefundSimpleListener {
    override fun onRefundSimpleLoaded(reverseNo: String, simpleDTOS: OrderRefundSimpleDTOS) {

        val aid:String
        if (simpleDTOS.detailUrl.isNullOrEmpty()) {
            // Pay tool matching ignores case. A null or unrecognized tool falls through to the
            // balance branch.
            if (simpleDTOS.payTool?.lowercase(Locale.ENGLISH) == "credit_cart") {
                // 进入credit card页面
                BridgeRegistry.getInstance(BalanceVoucherService::class.java).openReverseDetail(activity, reverseNo)
                aid = "event_refund_detail_credit_clicked"
            } else if (simpleDTOS.payTool?.lowercase(Locale.ENGLISH) == "voucher") {
                // 进入voucher页面
                RouteRegistry.resolvePath("balance?voucherType=1").navigate(activity)
                aid = "event_refund_detail_voucher_clicked"
            } else {
                // 其他情况都认为是balance
                // 进入balance页面
                RouteRegistry.resolvePath("balance").navigate(activity)
                aid = "event_refund_detail_balance_clicked"
            }
        } else {
            RouteRegistry.resolvePath(simpleDTOS.detailUrl).navigate(activity)
            return
        }

        activity.addTraceEvent(aid, null)
    }
}
