/*
 * A RecyclerView ListAdapter that shows strings, binding each one into a FavorableRateViewHolder
 * through bindGoodRate. Diffing treats equal strings as both the same item and the same content,
 * so a changed string is seen as a removal plus an insertion rather than an update.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class StringListAdapter2 : ListAdapter<String, FavorableRateViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onBindViewHolder(holder: FavorableRateViewHolder, position: Int) {
       val goodRateText = getItem(position)
        holder.bindGoodRate(goodRateText)
    }

    // Every view type gets the same holder, built from the parent's inflater.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavorableRateViewHolder {
        return FavorableRateViewHolder(
            LayoutInflater.from(parent.context),
            parent
        )
    }


}
