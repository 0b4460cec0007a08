/*
 * Wires a RecyclerView into a paged grid of collections. attach installs a scroll listener, a
 * spacing decoration, a grid layout manager built through ResponsiveGridHelper and the
 * CollectionsAdapter, and detach removes them again. The adapter's view types decide both span
 * sizes and spacing: type 2 rows fill the whole row with no spacing, while types 0 and 1 take one
 * column each and get computed gaps. Scrolling down near the end calls onLoadMore, and
 * configuration changes are passed on to the helper.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.model.InspiredCollectionItem

/**
 * Collections List Controller
 *
 * Sets up the RecyclerView's layout, scrolling, item spacing and paging.
 * Display and click handling are left to [CollectionsAdapter].
 */
class FeedCollectionsController(
    private val recyclerView: RecyclerView,
    private val ctmReporter: CtmTracker2,
    private val onAllSavedClick: (FeedCollection, Int) -> Unit,
    private val onAlbumClick: (FeedCollection, Int) -> Unit,
    private val onInspiredSectionClick: () -> Unit,
    private val onInspiredItemClick: (InspiredCollectionItem, Int) -> Unit,
    private val onLoadMore: () -> Unit
) {

    /**
     * ResponsiveGridHelper is given createLayoutManager as its factory and 2 as the phone span
     * count; attach and onConfigurationChanged both go through this helper.
     */
    private val layoutHelper = ResponsiveGridHelper(
        recyclerView = recyclerView,
        phoneSpanCount = 2,
        createLayoutManager = ::createLayoutManager
    )

    // Asks for more items once the last visible one is within four of the end.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scrolling up, or scrolling only horizontally (dy of zero or less), never triggers
            // loading.
            if (dy <= 0) return

            // With any layout manager other than GridLayoutManager, paging is skipped.
            val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount

            // With 20 items the threshold is 16, so loading starts once position 16 or later is
            // visible. This check runs on every downward scroll event inside that window, so
            // onLoadMore can be called many times before new items arrive.
            if (lastVisibleItem >= totalItemCount - 4) {
                onLoadMore()
            }
        }
    }

    private val spacingDecoration = ItemSpacingDecoration()

    val adapter = CollectionsAdapter(
        ctmReporter = ctmReporter,
        onAllSavedClick = onAllSavedClick,
        onAlbumClick = onAlbumClick,
        onInspiredSectionClick = onInspiredSectionClick,
        onInspiredItemClick = onInspiredItemClick
    )

    // Items of view type 2 span the full row.
    private fun createLayoutManager(spanCount: Int): RecyclerView.LayoutManager {
        return GridLayoutManager(recyclerView.context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the view type from whatever adapter is currently set on the
                    // RecyclerView; with no adapter set, each item takes one span.
                    val itemViewType = recyclerView.adapter?.getItemViewType(position)
                            ?: return 1

                    // A type 2 item takes all spanCount columns, for example 2 of 2, so it sits
                    // alone on its row.
                    return if (itemViewType == 2) {
                        spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }

    fun attach() {
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addItemDecoration(spacingDecoration)
        recyclerView.layoutManager = layoutHelper.buildLayoutManager()
        recyclerView.adapter = adapter
    }

    /**
     * Undoes each step of attach, so attach can be called again later.
     */
    fun detach() {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeItemDecoration(spacingDecoration)
        recyclerView.layoutManager = null
        recyclerView.adapter = null
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        layoutHelper.onConfigurationChanged(newConfig)
    }

    class ItemSpacingDecoration() : RecyclerView.ItemDecoration() {
        private val largeSpacing = ViewUtils3.dpToPx(12)
        private val smallSpacing = ViewUtils3.dpToPx(8)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            // A view that is being removed or is not yet bound has no adapter position, so no
            // offsets are set here.
            if (position == RecyclerView.NO_POSITION) return

            val adapter = parent.adapter ?: return
            val viewType = adapter.getItemViewType(position)

            when (viewType) {
                // Full-width type 2 rows get no spacing.
                2 -> outRect.set(0, 0, 0, 0)
                0, 1 -> {
                    val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
                    val spanCount = layoutManager.spanCount
                    val lp = view.layoutParams as? GridLayoutManager.LayoutParams
                    // A negative spanIndex is clamped to 0. Without grid layout params, the first column
                    // is assumed.
                    val spanIndex = if (lp != null) maxOf(0, lp.spanIndex) else 0
                    val totalHorizontalPadding = largeSpacing * 2
                    // This is the horizontal space per row: the outer margin L on each side plus a
                    // gap S between each pair of neighbouring columns.
                    val totalSpacing = totalHorizontalPadding + smallSpacing * (spanCount - 1)

                    // For each cell, left plus right equals totalSpacing / spanCount, so every
                    // column loses the same width. Example with L=24, S=16 and two columns: the
                    // total is 64. Column 0 gets left 24 and right 8, and column 1 gets left 8 and
                    // right 24. That gives 24 at both edges and 8+8=16 between the columns.
                    // Integer division can drop a pixel when totalSpacing is not divisible by
                    // spanCount.
                    val left = (largeSpacing * spanCount +
                            (smallSpacing * spanCount - totalSpacing) * spanIndex) / spanCount

                    val right = (totalSpacing - largeSpacing * spanCount +
                            spanIndex * (totalSpacing - smallSpacing * spanCount)) / spanCount

                    // Only the bottom gets largeSpacing, so rows are separated by that amount and
                    // the first row has no top gap.
                    outRect.set(left, 0, right, largeSpacing)
                }
                else -> outRect.set(0, 0, 0, 0)
            }
        }
    }
}
