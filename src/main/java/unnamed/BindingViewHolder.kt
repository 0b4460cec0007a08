package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Passes data with the fixed colour string "#FF4443" to messageText.
     */
    fun showColoredText(data: String) {
        binding.messageText.setColoredText(
            data,
            "#FF4443"
        )
    }
}
