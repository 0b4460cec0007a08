/*
 * RecyclerView holder whose gray flag is forwarded to the binding's highlighted state.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class GrayableViewHolder(val binding: AbstractTopCornerBackgroundBinding) : RecyclerView.ViewHolder(binding.root) {

  fun setGrayed(isGray : Boolean) {
    binding.setHighlighted(isGray)
  }
}
