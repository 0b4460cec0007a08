/*
 * Shows a one-row footer for a loading or idle state, with each row a LoadingViewHolder that is
 * given onRetry.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class RetryAdapter(val onRetry: () -> Unit) :
    ListAdapter<SealedState, LoadingViewHolder>(ListItemDiffCallback()) {

    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadingViewHolder(onRetry, binding, true)
    }

    /**
     * Loading and Idle each produce a single row. Every other state clears the list, so the footer
     * disappears, and rows are diffed through ListItemDiffCallback.
     */
    fun submitState(state: SealedState) {

        if (state is SealedState.Loading || state is SealedState.Idle) {
            submitList(listOf(state))
        } else submitList(null)
    }
}
