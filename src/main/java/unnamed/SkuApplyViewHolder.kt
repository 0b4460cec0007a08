/*
 * Binds one SkuApplyDetail row. bind hands the model and this holder to the data binding and sets
 * the total label. toggleExpand stores the expand flag on the model itself.
 */
package unnamed

import com.fd.mod.refund.R
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.SkuApplyDetail

class SkuApplyViewHolder(
    val binding: SkuApplyBinding,
    val adapter: RefundDetailAdapter,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sku: SkuApplyDetail) {
        binding.data = sku
        binding.holder = this
        binding.refundTotalLabel.text = context.resources.getString(R.string.refund_detail_refund_total) +":"
    }

    fun toggleExpand(expand: Boolean, sku: SkuApplyDetail) {
        sku.expand = expand
        // Refreshes every row, so each row rebinds from the flag that was just set.
        adapter.notifyDataSetChanged()
    }
}
