/*
 * A span size provider that gives every item two spans, whatever the adapter, view type or
 * position.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class FixedSpanSize : SpanSizeProvider2 {
    override fun getSpanSize(adapter: RecyclerView.Adapter<*>, viewType: Int, position: Int) = 2
}
