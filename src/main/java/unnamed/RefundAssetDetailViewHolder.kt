package unnamed

import com.fd.mod.refund.model.RefundAssetDetailDTO
import com.brimeto.android.FordealBaseActivity

class RefundAssetDetailViewHolder(
    val activity: FordealBaseActivity,
    val binding: RefundAssetListItemBinding
) : BaseBindingViewHolder<RefundAssetDetailDTO, RefundAssetListItemBinding>(binding) {

    /**
     * Created once per holder and reused across every bind.
     */
    val payToolAdapter = RefundDetailRouter(activity)

    override fun bind(item: RefundAssetDetailDTO) {
        binding.asset = item
        // When the pay tool list is null, the container is emptied of an earlier item's rows.
        item.orderRefundPayToolList?.let {
            binding.container.bindRefundList(it, item.refundNo, payToolAdapter)
        } ?: binding.container.removeAllViews()
    }

}
