package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the wall's item cards (goods, notes, rank and product cards): binds one wrapped item,
 * and sizes the card's image to the aspect ratio its view type names (FeedLayoutUtils: 1:1, 3:4,
 * 2:3, ...). Not BaseDataAdapter.BaseViewHolder2, the position-bound holder of the data adapters.
 */
abstract class BaseViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: ItemInfoWrapper?)

    /**
     * Gives [image], a child of a ConstraintLayout, the height for its width that [viewType]'s
     * ratio sets; view types without a ratio get a square image. [infoLayout] is the card's
     * text area below the image, which keeps its own height.
     */
    fun setupLayout(image: View, viewType: Int, infoLayout: View) {
        val params = image.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.dimensionRatio = getRatioByViewType(viewType)?.first ?: RATIO_1_1
        image.layoutParams = params
    }
}
