/*
 * Binds a list row whose item carries a Boolean: true shows the loading view, false shows the
 * no-more view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.CommonItem

class CommonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound once per holder and reused on every bindItem call.
     */
    val binding = ItemBinding4.bind(itemView)

    fun bindItem(item: CommonItem) {
        // Throws if the item's object is null or not a Boolean.
        val loading = item.`object` as Boolean
        // Exactly one of the spinner and the no-more text is shown.
        if (loading) {
            binding.loadingView.visibility = View.VISIBLE
            binding.noMoreView.visibility = View.GONE
        } else {
            binding.loadingView.visibility = View.GONE
            binding.noMoreView.visibility = View.VISIBLE
        }
    }
}
