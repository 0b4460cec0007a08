/*
 * Tells RecyclerView's list diff that two PublishTask items are the same when their ids match.
 */
package unnamed

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.postnote.service.PublishTask

class PublishTaskDiffCallback : DiffUtil.ItemCallback<PublishTask>() {
    override fun areItemsTheSame(oldItem: PublishTask, newItem: PublishTask): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Contents are compared with PublishTask's equals, and each comparison logs both progress
     * values at error level.
     */
    override fun areContentsTheSame(oldItem: PublishTask, newItem: PublishTask): Boolean {
        Log.e("TaskStateAdapter", "same:${oldItem == newItem} ,oldItem: ${oldItem.progress}, newItem:${newItem.progress}")
        return oldItem == newItem
    }
}
