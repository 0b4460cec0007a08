/*
 * Lists strings, binding each to a CommentFoldViewHolder through setFoldCount. An empty list is
 * submitted at construction.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class StringListAdapter : ListAdapter<String, CommentFoldViewHolder>(object: DiffUtil.ItemCallback<String>() {
    /**
     * Strings compare by value, so equal strings in one list are treated by the diff as the same
     * item.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}) {
    init {
        submitList(emptyList())
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): CommentFoldViewHolder {
        return CommentFoldViewHolder(parent)
    }

    override fun onBindViewHolder(holder: CommentFoldViewHolder, position: Int) {
        val item = getItem(position)
        holder.setFoldCount(item)
    }
}
