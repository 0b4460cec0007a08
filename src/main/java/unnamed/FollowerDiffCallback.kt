/*
 * Diff callback for followers. Both checks use equals, so a follower whose content changes is
 * treated as a different item.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.note.model.NewFollower

class FollowerDiffCallback : DiffUtil.ItemCallback<NewFollower>() {
    override fun areItemsTheSame(oldItem: NewFollower, newItem: NewFollower): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: NewFollower, newItem: NewFollower): Boolean {
        return oldItem == newItem
    }
}
