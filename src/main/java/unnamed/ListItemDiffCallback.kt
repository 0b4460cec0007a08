/*
 * Treats every pair as the same item, with equal contents exactly when both share a runtime class,
 * so only a type change counts as changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ListItemDiffCallback :
    DiffUtil.ItemCallback<SealedState>() {

    override fun areItemsTheSame(
        oldItem: SealedState,
        newItem: SealedState
    ): Boolean {
        return true
    }

    override fun areContentsTheSame(
        oldItem: SealedState,
        newItem: SealedState
    ): Boolean {
        return oldItem::class.java == newItem::class.java
    }

}
