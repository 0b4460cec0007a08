/*
 * Diffing rules for wall items: both type fields must match first, and contents count as unchanged
 * only on full equality.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback2: DiffUtil.ItemCallback<WallItem>() {

    override fun areItemsTheSame(
        oldItem: WallItem,
        newItem: WallItem
    ): Boolean {
        if(oldItem.item.type != newItem.item.type) {
            return false
        }

        if(oldItem.type!=newItem.type) {
            return false
        }

        // Feed items are the same entry whenever their ids match; other types fall back to full
        // equality.
        if(oldItem.item.type == "feed" && newItem.item.type == "feed")
        {
            return oldItem.item.id==newItem.item.id
        }


        return oldItem==newItem
    }

    override fun areContentsTheSame(
        oldItem: WallItem,
        newItem: WallItem
    ): Boolean {
        return oldItem==newItem
    }
}
