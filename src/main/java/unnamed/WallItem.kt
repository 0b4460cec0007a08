/*
 * One wall entry: its view type and item info, plus a mutable internal address and first-item
 * flag, both null by default.
 */
package unnamed

import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.ItemInfo

data class WallItem(
    val viewType: Int,
    val itemInfo: ItemInfo,
    var internalAddress: InternalAddress? = null,
    var isFirst: Boolean? = null,
)
