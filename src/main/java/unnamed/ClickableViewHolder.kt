/*
 * Passes taps on a RecyclerView item view to an optional callback that receives that view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ClickableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun setClickListener(onClick: ((View) -> Unit)?) {
        itemView.setOnClickListener {
            onClick?.invoke(itemView)
        }
    }
}
