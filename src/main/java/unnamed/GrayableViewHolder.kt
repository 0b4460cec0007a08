package unnamed

import androidx.recyclerview.widget.RecyclerView

class GrayableViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {

  fun setGrayed(isGray : Boolean) {
    binding.setGray(isGray)
  }
}
