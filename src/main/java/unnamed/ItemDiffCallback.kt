/*
 * Tells DiffUtil when two wrapped entries are the same item and when their contents match.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<ItemInfoWrapper>() {
    override fun areItemsTheSame(oldItem: ItemInfoWrapper, newItem: ItemInfoWrapper): Boolean {
        // Items with null or empty ids are never the same item, so DiffUtil treats them as removed
        // and inserted.
        return (oldItem.itemInfoValue.type == newItem.itemInfoValue.type) && oldItem.itemInfoValue.id.isNullOrEmpty()
            .not() && newItem.itemInfoValue.id.isNullOrEmpty().not() && oldItem.itemInfoValue.id == newItem.itemInfoValue.id
    }

    override fun areContentsTheSame(oldItem: ItemInfoWrapper, newItem: ItemInfoWrapper): Boolean {
        return oldItem == newItem
    }
}
