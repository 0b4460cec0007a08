package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Sets this adapter on the list (PageArch's paged adapter with its footer). */
fun RecyclerView.Adapter<*>.attachTo(recyclerView: RecyclerView) {
    recyclerView.adapter = this
}
