/*
 * Shows a refund detail in a row: the total amount with currency as hint text, and the amount view
 * filled by bindRefundData.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.ReverseRefundDataDetail
import com.brimeto.android.FordealBaseActivity

class RefundAmountViewHolder(val activity: FordealBaseActivity, val binding: ItemRefundFillRefundAmountBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * 绑定退款信息
     */
    fun bindRefund(reverseRefundDataDetail: ReverseRefundDataDetail?) {
        // refund amount
        if (reverseRefundDataDetail != null) {
            // Runs only for a non-null detail; a null one leaves both views as they were.
            binding.hintText.text = reverseRefundDataDetail.totalAmount?.displayWithCur
            binding.amountText.bindRefundData(activity, reverseRefundDataDetail)
        }
    }
}
