/*
 * Item decoration that paints a white-to-F5F5F5 vertical gradient behind the item at adapter
 * position 0. It draws in onDraw, so the gradient lies beneath the item views.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView

class HeaderShadowDecoration: RecyclerView.ItemDecoration() {

    /**
     * Height scales with screen width at 168/390; a 1080-pixel-wide screen gives 1080 * 168 / 390
     * = 465.2, truncated to 465.
     */
    val height = (DensityUtils2.getScreenWidth() * 168 / 390f).toInt()
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#F5F5F5"),
        )
    ).apply {
        cornerRadius = 0f
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val vh = parent.findContainingViewHolder(child)

            // Only BaseViewHolder2 holders are considered; other holder types are never decorated.
            if (vh is BaseViewHolder2) {
                if (vh.bindingAdapterPosition == 0) {
                    val top = child.top - FeedLayoutUtils.getSpanCount()
                    gradient.setBounds(0, top, parent.width, top + height)
                    gradient.draw(c)
                    // Stops after the first matching child, and when position 0 is scrolled out of
                    // view no gradient is drawn.
                    break
                }
            }
        }
    }
}
