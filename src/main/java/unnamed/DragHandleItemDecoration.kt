/*
 * Draws, beneath the list's items, a background strip with rounded top corners across the full
 * RecyclerView width, with a small drag handle centred inside it.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.R

class DragHandleItemDecoration : RecyclerView.ItemDecoration() {
    // 背景
    private val backgroundDrawable: Drawable = R.drawable.shape_white_top_corner16.asDrawable()
    /**
     * All sizes are converted from dp once, when the decoration is created.
     */
    private val backgroundHeight: Int = 24.00F.dpToPx()

    // 拖拽手柄
    private val dragHandleDrawable: Drawable = R.drawable.shape_select_pickup_point_drag_handle.asDrawable()
    private val handleWidth: Int = 48.00F.dpToPx()
    private val handleHeight: Int = 4.00F.dpToPx()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 背景
        backgroundDrawable.setBounds(0, 0, parent.width, backgroundHeight)
        backgroundDrawable.draw(c)
        // 拖拽手柄
        val handleLeft = ((parent.width / 2f) - (handleWidth / 2f)).toInt()
        val handleTop = ((backgroundHeight / 2f) - (handleHeight / 2f)).toInt()
        val handleRight = handleWidth + handleLeft
        val handleBottom = handleHeight + handleTop
        dragHandleDrawable.setBounds(handleLeft, handleTop, handleRight, handleBottom)
        dragHandleDrawable.draw(c)
    }
}
