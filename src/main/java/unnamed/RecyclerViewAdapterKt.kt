/*
 * Extension that puts this adapter on a RecyclerView, with a LinearLayoutManager unless one is
 * given, and returns the adapter for chaining.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<*>.attachAdapter(
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager? = null,
): RecyclerView.Adapter<*> {
    recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = this
    return this
}
