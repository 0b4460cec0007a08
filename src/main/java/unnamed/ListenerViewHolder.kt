/*
 * A RecyclerView view holder that only stores a click listener and an item listener for other code
 * to read. Both start as null, and the setters can reset them to null.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ListenerViewHolder : RecyclerView.ViewHolder {
    var clickListener: MediaSelectionProvider? = null
    var itemListener: MediaSelectAdapter.MediaSelectListener? = null

    constructor(itemView: View) : super(itemView) {

    }

    fun setOnClickListener(listener: MediaSelectionProvider?) {
        this.clickListener = listener
    }

    fun setOnItemListener(listener: MediaSelectAdapter.MediaSelectListener?) {
        this.itemListener = listener
    }
}
