/*
 * View holder for a center gap item that passes a gray flag to its binding.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder5(val binding: ItemCenterGapBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setGray(isGray: Boolean) {
        binding.setIsGray(isGray)
    }
}
