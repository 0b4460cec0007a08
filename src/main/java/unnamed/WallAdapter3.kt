/*
 * Shows load-more footer rows, one for each LoadState2 in the submitted list. Each row is bound by
 * a LoadMoreViewHolder that receives the error-click callback. Identity and contents are both
 * judged by equals, so a state that stays equal across submissions is not rebound.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fd.common.wall.LoadState2

/**
 * ListAdapter diffs LoadState2 items by equality, so updates must go through
 * submitList.
 */
class WallAdapter3(
    val context: Context,
    val onClickErrorView: () -> Unit
) : ListAdapter<LoadState2, LoadMoreViewHolder>(object : DiffUtil.ItemCallback<LoadState2>() {
    override fun areItemsTheSame(oldItem: LoadState2, newItem: LoadState2) = oldItem == newItem
    override fun areContentsTheSame(oldItem: LoadState2, newItem: LoadState2) = oldItem == newItem
}) {

    // Created once from the constructor context and reused for every new holder.
    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: LoadMoreViewHolder, position: Int) {
        holder.bindState(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LoadMoreViewHolder(inflater, parent, onClickErrorView)
}
