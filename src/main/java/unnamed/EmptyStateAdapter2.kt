/*
 * Shows a list of EmptyViewData rows, each drawn by one EmptyState widget. Each holder starts in
 * the empty mode, spans the full row and passes retry taps to the listener given to the
 * constructor. bindState applies an optional image and text, then picks the widget's mode from the
 * entity's state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.widget.EmptyState

class EmptyStateAdapter2(
    val retryClickListener: View.OnClickListener? = null
) : ListAdapter<EmptyViewData, EmptyStateAdapter2.EmptyStateViewHolder>(object : DiffUtil.ItemCallback<EmptyViewData>() {
    /**
     * Identity and contents are both plain equality, so an item whose fields change is diffed as a
     * removal plus an insertion, not as a change.
     */
    override fun areItemsTheSame(oldItem: EmptyViewData, newItem: EmptyViewData) = oldItem == newItem

    override fun areContentsTheSame(oldItem: EmptyViewData, newItem: EmptyViewData) = oldItem == newItem
}) {

    override fun onBindViewHolder(holder: EmptyStateViewHolder, position: Int) {
        holder.bindState(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyStateViewHolder {
        val binding = EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyStateViewHolder(binding)
    }

    inner class EmptyStateViewHolder(val binding: EmptyStateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, so the retry listener and full span stay in place across rebinds.
         */
        init {
            itemView.applyFullSpan()
            binding.empty.showEmpty()
            binding.empty.setOnRetryListener { view ->
                handleRetryClick(view)
            }
        }

        private fun handleRetryClick(view: View) {
            retryClickListener?.onClick(view)
        }

        fun bindState(entity: EmptyViewData?, payLoadPosition: Int) {
            // The image and text are set only when non-null; otherwise a reused holder keeps what
            // an earlier binding set.
            entity?.emptyImageRes?.let { res ->
                binding.empty.setEmptyDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        res
                    )
                )
            }
            entity?.emptyTextRes?.let { text ->
                binding.empty.setEmptyText(itemView.context.getString(text))
            }
            // A null entity or a null state hides the widget, the same as HIDE.
            when (entity?.emptyState) {
                null -> binding.empty.hide()
                EmptyState.RETRY -> binding.empty.showRetry()
                EmptyState.HIDE -> binding.empty.hide()
                EmptyState.WAITING -> binding.empty.showWaiting()
                EmptyState.EMPTY -> binding.empty.showEmpty()
            }
        }
    }
}
