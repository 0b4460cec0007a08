/*
 * Binds an after-sales tip to a row and logs a show event on each bind. A first quick refund shows
 * an icon with a title and a content line; any other tip shows only the first line as plain text.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fd.mod.refund.model.AfterSalesTips
import com.brimeto.android.FordealBaseActivity

class AfterSalesTipsViewHolder(val activity: FordealBaseActivity, val binding: ItemAfterSalesTipsBinding):
    RecyclerView.ViewHolder(binding.root) {


    fun bindTips(afterSaleTips: AfterSalesTips?) {
        // A null tip returns before anything is shown or logged, so the row keeps whatever
        // visibility it had before.
        afterSaleTips ?: return
        binding.layoutTips.show()
        val traceMap = JSONObject()
        if (afterSaleTips.isFirstQuickRefund) {
            binding.groupQuickRefund.show()
            binding.tvTips.hide()
            ImageLoader2.loadImageSimple(activity, afterSaleTips.quickRefundIcon, binding.ivQuickRefundIcon)
            // Lines are read by index, so a list with fewer than two entries leaves the missing
            // text null instead of failing.
            binding.tvQuickRefundTitle.setText(afterSaleTips.quickRefundLines?.getOrNull(0))
            binding.tvQuickRefundContent.setText(afterSaleTips.quickRefundLines?.getOrNull(1))
            afterSaleTips.quickRefundIcon
            traceMap.put("quick", 1)
        } else {
            binding.groupQuickRefund.hide()
            binding.tvTips.show()
            binding.tvTips.setText(afterSaleTips.quickRefundLines?.getOrNull(0))
            traceMap.put("quick", 0)
        }
        // The payload is {"quick":1} for the quick refund branch and {"quick":0} otherwise.
        activity.addTraceEvent("refund_apply_tips_show", traceMap.toJSONString())
    }
}
