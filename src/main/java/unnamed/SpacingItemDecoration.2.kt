/*
 * Adds horizontal gaps between items in a row. Every item gets spacing on its leading side, and
 * the last item also gets it on its trailing side. The sides are mirrored in right-to-left
 * layouts.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val adapter: OrderDetailAdapter,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        val isRtl = AppContext.isRtl(adapter.context)
        // With spacing 8, three items, left to right: positions 0 and 1 get left 8, and position 2
        // gets left 8 and right 8.
        val isLast = position == itemCount - 1

        if (isRtl) {
            val right = spacing
            val left = if (isLast) spacing else 0
            outRect.set(left, 0, right, 0)
        } else {
            val left = spacing
            val right = if (isLast) spacing else 0
            outRect.set(left, 0, right, 0)
        }
    }
}
