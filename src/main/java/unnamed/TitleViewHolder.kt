/*
 * Binds a TitleDesc to its layout and shows the divider on every row except position 0.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.TitleDesc

class TitleViewHolder(val binding: ItemTitleDescBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, item: TitleDesc) {
        binding.divider.isVisible = position != 0
        binding.titleDesc = item

    }
}
