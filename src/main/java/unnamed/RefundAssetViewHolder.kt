package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.RefundAssetDetail
import com.brimeto.android.ui.common.BaseActivity

/** One refund transaction of the asset detail page, shown by its binding. */
class RefundAssetViewHolder(val activity: BaseActivity, val binding: BaseRefundAssetDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(detail: RefundAssetDetail) {
        binding.setRefundAssetDetail(detail)
        binding.executePendingBindings()
    }
}
