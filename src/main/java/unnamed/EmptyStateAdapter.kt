/*
 * Shows empty-state placeholder rows, where each holder's empty view takes its image and text from
 * the item's resource ids. ListAdapter diffs each submitted list with EmptyStateDiffCallback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class EmptyStateAdapter :
    ListAdapter<EmptyInteractMessageData, EmptyStateAdapter.EmptyStateViewHolder>(EmptyStateDiffCallback()) {

    override fun onBindViewHolder(holder: EmptyStateViewHolder, position: Int) {
        holder.bindItem(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyStateViewHolder {
        val binding = ItemInteractEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyStateViewHolder(binding)
    }

    inner class EmptyStateViewHolder(val binding: ItemInteractEmptyViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Puts the view into its empty state once per holder; later binds only change its drawable
         * and text.
         */
        init {
            binding.emptyView.showEmpty()
        }

        /**
         * A null item or a null resource id leaves the earlier drawable or text in place, so a
         * recycled holder can still show values from a previous item.
         */
        fun bindItem(item: EmptyInteractMessageData?, adapterPosition: Int) {
            item?.emptyImageRes?.let {
                binding.emptyView.setEmptyDrawable(ContextCompat.getDrawable(itemView.context, it))
            }
            item?.emptyTextRes?.let {
                binding.emptyView.setEmptyText(itemView.context.getString(it))
            }
        }
    }
}
