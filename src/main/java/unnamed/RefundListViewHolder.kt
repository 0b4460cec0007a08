/*
 * Binds one refund entry into a data-binding layout and passes itself as holder so the layout can
 * call onSelectClick, which flips the view's selection, copies it onto the entry and fires
 * checkChanged.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.RefundListDetail

class RefundListViewHolder(
    val binding: ItemRefundListBinding,
    val checkChanged: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(detail: RefundListDetail) {
        binding.detail = detail
        binding.holder = this
        binding.attributeText = detail.attributeMap?.map { it.value }
            ?.toList()?.joinToString(",")
    }

    fun onSelectClick(view: View) {
        view.isSelected = !view.isSelected
        binding.detail?.selected = view.isSelected
        checkChanged()
    }
}
