/*
 * Works out each cell's offsets from its column, position modulo spanCount, so each item is taken
 * to fill one span; spanCount must be positive.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps between the cells of a grid: spacing across, verticalSpacing down, and at the edges when includeEdge. */
class GridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val verticalSpacing: Int = spacing,
    private val includeEdge: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            // With includeEdge, e.g. spanCount 3 and spacing 30, the columns get left/right 30/10,
            // 20/20 and 10/30, so both edges are 30 and each inner gap, 10+20 or 20+10, is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            // Without edges the same case gives 0/20, 10/10 and 20/0: the outer edges are 0 and
            // the inner gaps 30; integer division can round when spacing is not a multiple of
            // spanCount.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = verticalSpacing
        }
    }
}
