/*
 * Binds a fold row: a click flips the FoldItem's expanded flag, reports it through the callback
 * and swaps the end-side arrow between up and down.
 */
package unnamed

import android.view.View

import com.fd.mod.orders.R

class FoldItemViewHolder(view: View) : BaseViewHolder3<FoldItemBinding>(view) {
    fun bind(foldItem: FoldItem, onFoldClick: (FoldItem) -> Unit) {
        updateFoldArrow(foldItem)
        itemView.setOnClickListener { view ->
            foldItem.isExpanded = !foldItem.isExpanded
            // The flag is flipped before the callback runs, so onFoldClick sees the new state, and
            // the arrow is redrawn afterwards to match it.
            onFoldClick(foldItem)
            updateFoldArrow(foldItem)
        }
    }

    private fun updateFoldArrow(foldItem: FoldItem) {
        if (foldItem.isExpanded) {
            binding.arrowText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.order_fold_up,
                0
            )
        } else {
            binding.arrowText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.order_ic_fold_down,
                0
            )
        }
    }
}
