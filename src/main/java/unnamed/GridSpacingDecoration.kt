/*
 * Centers full-span items of an ItemDetailAdapter or NoteCommentAdapter in a staggered grid on
 * tablets. It adds equal left and right offsets whenever the RecyclerView is wider than a fixed
 * maximum width.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted from dp once, when the decoration is constructed.
     */
    private val maxWidthPx = DensityUtils.dpToPx(Companion.MAX_WIDTH)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Clearing first means every early return below leaves the item with zero offsets.
        outRect.setEmpty()
        val context = parent.context

        if (WindowSizeHelper.isTablet(context) == false) {
            return
        }


        val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        if (layoutParams == null || layoutParams.isFullSpan() == false) {
            return
        }

        val viewHolder = parent.getChildViewHolder(view) ?: return

        val adapter = viewHolder.bindingAdapter ?: return
        // Items with no adapter position, such as ones already removed, get no spacing.
        if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (adapter !is ItemDetailAdapter
            && adapter !is NoteCommentAdapter
        ) {
            return
        }

        val recyclerWidth = parent.width

        if (recyclerWidth > maxWidthPx) {
            val itemWidth = maxWidthPx

            // Integer division splits the extra width evenly; with a 1500 px list and a 1000 px
            // maximum, each side gets 250 px.
            val spacing = (recyclerWidth - itemWidth) / 2

            outRect.left = spacing
            outRect.right = spacing
        }
    }

    companion object {
        private const val MAX_WIDTH = 500f
    }
}
