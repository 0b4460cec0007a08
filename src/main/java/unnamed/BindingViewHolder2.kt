/*
 * RecyclerView holder over an ItemBottomCornerBinding whose setGray writes the binding's gray
 * flag.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder2(val binding: ItemBottomCornerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    public fun setGray(isGray: Boolean) {
        binding.gray = isGray
    }

}
