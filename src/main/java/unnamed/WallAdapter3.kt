package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.fd.common.wall.LoadState2

/**
 * ListAdapter diffs LoadState2 items with WallItemDiffCallback, so updates must go through
 * submitList.
 */
class WallAdapter3(
    val context: Context,
    val onClickErrorView: () -> Unit
) : ListAdapter<LoadState2, WallViewHolder>(WallItemDiffCallback()) {

    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: WallViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * viewType is ignored, so every row gets the same holder wired to onClickErrorView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WallViewHolder(inflater, parent, onClickErrorView)
}
