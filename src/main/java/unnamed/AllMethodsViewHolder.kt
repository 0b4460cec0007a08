package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cashier's "view more" row under the folded payment methods; the adapter handles its click. */
class AllMethodsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind() {
        itemView.isClickable = true
    }
}
