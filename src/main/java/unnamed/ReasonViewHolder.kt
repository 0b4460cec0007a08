/*
 * Puts one reason detail and the shared click handler into this row's binding variables.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.refund.model.ReasonDetail

class ReasonViewHolder(
    val binding: ItemDialogSubReasonBinding,
    val handler: ReasonClickHandler,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(reason: ReasonDetail?) {
        binding.reasonDetail = reason
        binding.subReason = handler
    }
}
