/*
 * Holds one refund-detail row; bind hands the RefundDetail to the binding, whose root is the item
 * view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.refund.model.RefundDetail

class RefundDetailViewHolder4(val binding: BaseRefundDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(detail: RefundDetail) {
        binding.setDetail(detail)
    }
}
