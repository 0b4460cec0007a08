/*
 * Shows load states in a RecyclerView list, with one LoadMoreViewHolder per LoadState2 item. Each
 * holder gets the same retry callback. The diff callback uses equality both for identity and for
 * contents. So a state whose value changes is treated by DiffUtil as the old item being removed
 * and a new one inserted, not as an in-place update.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fd.common.wall.LoadState2

class WallAdapter(
    val onRetryClick: () -> Unit
) : ListAdapter<LoadState2, LoadMoreViewHolder>(object : DiffUtil.ItemCallback<LoadState2>() {
    override fun areItemsTheSame(oldItem: LoadState2, newItem: LoadState2) = oldItem == newItem
    override fun areContentsTheSame(oldItem: LoadState2, newItem: LoadState2) = oldItem == newItem
}) {

    override fun onBindViewHolder(holder: LoadMoreViewHolder, position: Int) {
        holder.bindState(getItem(position))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadMoreViewHolder {
        return LoadMoreViewHolder(LayoutInflater.from(parent.context), parent, onRetryClick)
    }

}
