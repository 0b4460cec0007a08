/*
 * Binds one refund detail into a row whose checkbox is always disabled, and passes the shared
 * callback to the binding.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.RefundListDetail

class RefundDetailViewHolder5(
    val binding: ItemRefundListUncheckableBinding,
    val listener: RefundDetailCallback
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: RefundListDetail) {
        binding.data = data
        // Joins the map's values with commas in iteration order; a null map leaves attributes
        // null.
        binding.attributes = data.attributeMap?.map { it.value }?.toList()?.joinToString(separator = ",")
        binding.checkBox.isEnabled = false
        binding.listener = listener
    }
}
