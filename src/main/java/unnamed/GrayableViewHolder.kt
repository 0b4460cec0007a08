package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class GrayableViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

  fun setGrayed(isGray : Boolean) {
    binding.setGray(isGray)
  }
}
