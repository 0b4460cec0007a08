/*
 * Supplies a grid span size for an item, given its adapter, view type and position.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface SpanSizeProvider2 {
    fun getSpanSize(adapter:RecyclerView.Adapter<out RecyclerView.ViewHolder>, viewType:Int, position: Int):Int
}
