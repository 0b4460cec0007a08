/*
 * Compares WallItem entries with equals, both for identity and for content.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil


class WallItemDiffCallback : DiffUtil.ItemCallback<WallItem>() {
    override fun areItemsTheSame(oldItem: WallItem, newItem: WallItem): Boolean {
        // A changed item therefore counts as a different item, not an update.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: WallItem, newItem: WallItem): Boolean {
        return oldItem == newItem
    }

}
