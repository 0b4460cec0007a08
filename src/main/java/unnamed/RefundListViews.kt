/*
 * Binds refund rows into a LinearLayout and refund text into a TextView. bindRefundList clears the
 * layout, then reuses the RefundRowHolder list kept in the layout's tag when its size matches the
 * new list. Otherwise it inflates fresh holders and stores them in the tag for the next call. Each
 * row shows the icon, text, arrival time, remark and money. A click on a row sends the reverse
 * number and the item to the listener, and any ARN view for the item follows the row.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.fd.mod.refund.model.OrderRefundSimpleDTOS
import com.fd.mod.refund.model.ReverseRefundDataDetail

fun LinearLayout.bindArn(orderRefund : OrderRefundSimpleDTOS) {
    ArnViewHelper.addArnView(this, orderRefund.arnText, orderRefund.arn)
}

fun LinearLayout.bindRefundList(orderRefund : List<OrderRefundSimpleDTOS>, reverseNo : String, listener : RefundSimpleListener) {
    // Clearing first detaches the cached row roots and the earlier ARN views, so the cached roots
    // can be added again without already having a parent.
    removeAllViews()
    // The tag cast is unchecked. Another tag type, or a count mismatch such as 3 cached holders
    // for 4 refunds, falls through to fresh inflation.
    val reusableBindings = tag as? MutableList<RefundRowHolder>
    if (reusableBindings != null && reusableBindings.isNotEmpty() && reusableBindings.size == orderRefund.size) {
        orderRefund.forEachIndexed { index, item ->
            val orderRefundBinding = reusableBindings[index]
            ImageLoadUtils.loadImageSimple(this.context, item.icon, orderRefundBinding.ivIcon)
            orderRefundBinding.tvText.text = item.text
            if (!item.arrivalRemarkColor.isNullOrEmpty()) {
                // The colour is set only when one is given, so a reused row otherwise keeps the
                // colour from its previous bind.
                orderRefundBinding.tvArrivalTime.setTextColor(UiHelper.parseColorOrFallback(item.arrivalRemarkColor, "#1FAD03"))
                orderRefundBinding.tvArrivalRemark.setTextColor(UiHelper.parseColorOrFallback(item.arrivalRemarkColor, "#1FAD03"))
            }
            orderRefundBinding.tvArrivalTime.text = item.arrivalTimeDesc
            orderRefundBinding.tvArrivalRemark.text = item.arrivalRemark
            // Reused rows reset visibility both ways, because an earlier bind may have hidden or
            // shown them.
            if (item.arrivalTimeDesc.isNullOrEmpty()) {
                orderRefundBinding.tvArrivalTime.gone()
            } else {
                orderRefundBinding.tvArrivalTime.visible()
            }
            if (item.arrivalRemark.isNullOrEmpty()) {
                orderRefundBinding.tvArrivalRemark.gone()
            } else {
                orderRefundBinding.tvArrivalRemark.visible()
            }
            orderRefundBinding.tvMoney.text = item.money?.displayWithCur
            orderRefundBinding.root.setOnClickListener {
                listener.onRefundSimpleLoaded(reverseNo, item)
            }
            addView(orderRefundBinding.root)
            bindArn(item)
        }
    } else {
        this.visible()
        val bindings = mutableListOf<RefundRowHolder>()
        val inflater = LayoutInflater.from(this.context)
        orderRefund.forEach { item ->
            val orderRefundBinding = RefundRowHolder.inflate(inflater, this, false)
            ImageLoadUtils.loadImageSimple(this.context, item.icon, orderRefundBinding.ivIcon)
            orderRefundBinding.tvText.text = item.text
            if (!item.arrivalRemarkColor.isNullOrEmpty()) {
                orderRefundBinding.tvArrivalTime.setTextColor(UiHelper.parseColorOrFallback(item.arrivalRemarkColor, "#1FAD03"))
                orderRefundBinding.tvArrivalRemark.setTextColor(UiHelper.parseColorOrFallback(item.arrivalRemarkColor, "#1FAD03"))
            }
            // Fresh rows are only shown and filled when a value is present, and otherwise keep
            // their inflated state.
            if (!item.arrivalTimeDesc.isNullOrEmpty()) {
                orderRefundBinding.tvArrivalTime.visible()
                orderRefundBinding.tvArrivalTime.text = item.arrivalTimeDesc
            }
            if (!item.arrivalRemark.isNullOrEmpty()) {
                orderRefundBinding.tvArrivalRemark.visible()
                orderRefundBinding.tvArrivalRemark.text = item.arrivalRemark
            }
            orderRefundBinding.tvMoney.text = item.money?.displayWithCur
            orderRefundBinding.root.setOnClickListener {
                listener.onRefundSimpleLoaded(reverseNo, item)
            }
            bindings.add(orderRefundBinding)
            addView(orderRefundBinding.root)
            bindArn(item)
        }
        // The tag is stored after all rows are built, so the next call with the same list size
        // reuses them.
        tag = bindings
    }
}

fun TextView.bindRefundData(activity : Activity, refundDataDetail : ReverseRefundDataDetail?) {
    // Shows and fills the view only for non-empty text. Otherwise its visibility and text stay as
    // they were.
    if (!refundDataDetail?.refundDataText.isNullOrEmpty()) {
        visible()
        text = refundDataDetail?.refundDataText
    }
}
