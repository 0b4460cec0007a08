package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.detail.RefundDetailActivity
import com.fd.mod.refund.model.RefundDetail

/**
 * The refund detail's amounts (item_refund_detail_header): its binding shows the top amount with
 * its label; the refunds already paid out are listed under it.
 */
class RefundSummaryViewHolder(val binding: RefundDetailBaseBinding, val activity: RefundDetailActivity) :
    RecyclerView.ViewHolder(binding.root) {

    private val router = RefundDetailRouter(activity)

    fun bind(detail: RefundDetail) {
        binding.setRefundDetail(detail)
        detail.orderRefundSimpleDTOS?.let {
            binding.llAssetDetail.bindRefundList(it, detail.reverseNo, router)
        }
        binding.executePendingBindings()
    }
}
