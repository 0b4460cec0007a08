package unnamed

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** The largest last visible adapter position over all spans (RecyclerView.NO_POSITION when nothing is laid out). */
fun StaggeredGridLayoutManager.findMaxLastVisiblePosition(): Int =
    findLastVisibleItemPositions(null).maxOrNull() ?: -1
