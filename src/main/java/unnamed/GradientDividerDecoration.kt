/*
 * Paints a white-to-light-grey vertical gradient under the RecyclerView's first adapter item,
 * drawn in onDraw so it sits beneath the items. The gradient height follows the screen width.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView

class GradientDividerDecoration : RecyclerView.ItemDecoration() {
    // Margin bottom of header
    private val defaultMargin = WallLayoutHelper.getItemSpacingLarge()

    // Height ratio: 168/390 of the screen width
    private val gradientHeight = (DensityUtils2.getScreenWidth() * 168 / 390.0f).toInt()

    private val borderRadiusPx = 0f

    private val backgroundDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#F5F5F5")
        )
    ).apply {
        cornerRadius = borderRadiusPx
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.findContainingViewHolder(child)

            if (holder is WallViewHolder && holder.bindingAdapterPosition == 0) {
                // Shifted up by the header's bottom margin, so the gradient starts above the item.
                val headerTop = child.top - defaultMargin
                val headerBottom = headerTop + gradientHeight

                backgroundDrawable.setBounds(0, headerTop, parent.width, headerBottom)
                backgroundDrawable.draw(c)

                // Only the first matching visible child is painted. When position 0 scrolls off
                // screen, nothing is drawn.
                break
            }
        }
    }
}
