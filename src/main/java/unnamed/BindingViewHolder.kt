package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The refund detail's coloured notice row (its own name: BindingViewHolder is the generic data-binding holder). */
class ColoredTextViewHolder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root) {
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
