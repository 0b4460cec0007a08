package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.fd.common.wall.LoadState2

class WallItemDiffCallback : DiffUtil.ItemCallback<LoadState2>() {
    /**
     * Identity and contents both use equals, so any change replaces the item.
     */
    override fun areItemsTheSame(oldItem: LoadState2, newItem: LoadState2): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LoadState2, newItem: LoadState2): Boolean {
        return oldItem == newItem
    }

}
