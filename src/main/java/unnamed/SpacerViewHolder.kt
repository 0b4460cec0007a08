/*
 * Spacer row with a fixed background color and a height given in dp, converted to pixels by
 * DensityUtils2 at creation and again in setItemHeight; its view is passed to
 * ViewUtils.markFullSpan.
 */
package unnamed

import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.util.ViewUtils

/**
 * "空白占位"类型 Item 的 ViewHolder
 */
class SpacerViewHolder(
    view: View,
    @ColorInt color: Int,
    heightDp: Float
) : RecyclerView.ViewHolder(view) {

    init {
        ViewUtils.markFullSpan(itemView)
        itemView.setBackgroundColor(color)
        val lp = itemView.layoutParams
        lp.height = DensityUtils2.dpToPx(heightDp)
        itemView.layoutParams = lp
    }

    fun setItemHeight(heightDp: Float) {
        val lp = itemView.layoutParams
        lp.height = DensityUtils2.dpToPx(heightDp)
        itemView.layoutParams = lp
    }
}
