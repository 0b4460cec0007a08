/*
 * Draws a thin line under each visible item except the adapter's last, in the divider colour with
 * a stroke width of dividerHeight (0.5 dp). Drawing happens in onDrawOver, so lines sit on top of
 * item content.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.R

class DividerItemDecoration : RecyclerView.ItemDecoration() {

    var dividerHeight = DensityUtils2.dp2px(0.5f)
    var dividerPaint = Paint().apply {
        isAntiAlias = true
        color = ColorResolver.getColor(R.color.divider)
        strokeWidth = dividerHeight.toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        if (parent.childCount == 0) {
            return
        }
        // The same 12 dp inset trims both ends of each line.
        val left = 12.dpToPx()
        val childCount = parent.childCount
        for (i in 0..childCount) {
            val childAt = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(childAt)
            // Children with a negative adapter position, such as views being removed, get no line.
            if (childAdapterPosition < 0) {
                continue
            }
            // No line follows the last item: with 5 items, positions 0 to 3 get one and position 4
            // does not.
            if (childAdapterPosition >= adapter.itemCount - 1) {
                continue
            }
            c.drawLine(
                childAt.left.toFloat() + left, childAt.bottom.toFloat(),
                childAt.right.toFloat() - left, childAt.bottom.toFloat(), dividerPaint
            )
        }
    }

}
