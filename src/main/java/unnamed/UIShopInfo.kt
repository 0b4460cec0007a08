/*
 * Groups shop info, recommended items and a comment bundle, the last with no default.
 */
package unnamed

import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.model.item.ShopCommentBundle

data class UIShopInfo(
     val shopInfo: ShopInfo? = null,
     val recommends: List<ItemInfo> = emptyList(),
     val shopBundle: ShopCommentBundle?
)
