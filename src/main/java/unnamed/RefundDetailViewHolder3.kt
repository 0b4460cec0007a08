/*
 * Binds a refund detail card and picks one of two layouts. If detailed refund entries exist, the
 * asset group and refund section are shown, and the asset button opens RefundAssetListActivity
 * with those entries. Otherwise a non-empty simple list fills the refund section through
 * RefundDetailRouter.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.asset.RefundAssetListActivity
import com.fd.mod.refund.detail.RefundDetailActivity
import com.fd.mod.refund.model.RefundDetail

class RefundDetailViewHolder3(val binding: RefundDetailBinding2, val activity: RefundDetailActivity) : RecyclerView.ViewHolder(binding.getRoot()) {
    val refundAdapter = RefundDetailRouter(activity)

    fun bind(detail: RefundDetail) {
        binding.setDetail(detail)
        // Both groups are hidden first because a recycled holder keeps the visibility from its
        // previous bind.
        binding.assetGroup.setVisibility(View.GONE)
        binding.refundSection.setVisibility(View.GONE)
        detail.orderRefundDetailDTO?.let {
            if (it.isNotEmpty()) {
                binding.assetGroup.setVisibility(View.VISIBLE)
                binding.refundSection.setVisibility(View.VISIBLE)
                // Inside this listener, it is the clicked view, not the list.
                binding.assetButton.setOnClickListener { openAssetList(this@RefundDetailViewHolder3, detail, it) }
                // Returning here skips the simple list, so the two layouts never both bind.
                return
            }
        }
        detail.orderRefundSimpleDTOS?.let {
            if (it.isNotEmpty()) {
                binding.refundSection.setVisibility(View.VISIBLE)
                binding.refundList.bindRefundList(it, detail.reverseNo, refundAdapter)
            }
        }

    }

    companion object {
        fun openAssetList(holder: RefundDetailViewHolder3, detail: RefundDetail, v: View) {
            val intent = Intent(holder.activity, RefundAssetListActivity::class.java)
                    .putParcelableArrayListExtra("data", detail.orderRefundDetailDTO)
            holder.activity.startActivity(intent)
        }
    }
}
