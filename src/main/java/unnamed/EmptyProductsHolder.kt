package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.util.ViewUtils

/** The "no products" row of a note's detail (item_inspired_products_empty): a full-width row with nothing to fill. */
class EmptyProductsHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        ViewUtils.markFullSpan(itemView)
    }

    fun bind() = Unit
}
