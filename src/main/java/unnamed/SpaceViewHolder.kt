/*
 * Uses a bare View as the row and rebuilds its layout params and background on every bind. This
 * matters because a reused holder can be bound to SpaceData with a different height, colour or
 * corner type.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.model.SpaceData

/** The cashier's spacer row: SpaceData's height and colour, its top or bottom corners rounded. */
class SpaceViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(View(parent.context)) {

    fun bind(data: SpaceData) {
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, data.heightDp.dpToPx())
        val radius = data.cornerDp.dpToPx().toFloat()
        itemView.background = GradientDrawable().apply {
            setColor(data.color)
            cornerRadii = when (data.type) {
                // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so the first four values round the top edge; any other type gets
                // eight zeros and square corners.
                SpaceData.TYPE_TOP_CORNER -> floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                SpaceData.TYPE_BOTTOM_CORNER -> floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                else -> FloatArray(8)
            }
        }
    }
}
