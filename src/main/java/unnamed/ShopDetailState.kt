package unnamed

import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.model.item.ShopCommentBundle

/** The item detail's shop row: the shop, its reviews block and the shop window's recommended items. */
data class ShopDetailState(
    val shopInfo: ShopInfo,
    val shopCommentBundle: ShopCommentBundle? = null,
    val recommendItems: List<ItemInfo>? = null,
)
