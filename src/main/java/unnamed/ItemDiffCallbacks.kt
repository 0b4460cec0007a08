/*
 * Supplies a DiffUtil item callback that matches list items by itemId, then compares matched pairs
 * by equality to decide whether a cell must rebind.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo

internal object ItemDiffCallbacks {

    val itemDiffCallback = object : DiffUtil.ItemCallback<ItemCommonSingleColumnInfo>() {

        override fun areItemsTheSame(
          oldItem: ItemCommonSingleColumnInfo,
          newItem: ItemCommonSingleColumnInfo,
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
          oldItem: ItemCommonSingleColumnInfo,
          newItem: ItemCommonSingleColumnInfo,
        ): Boolean {
            // DiffUtil calls this only for pairs already matched by itemId.
            return oldItem == newItem
        }

    }
}
