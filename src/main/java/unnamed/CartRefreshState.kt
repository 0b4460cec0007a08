package unnamed

import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.GiftItemDTO
import com.fd.mod.trade.model.cart.CartRefreshResDTO

/**
 * Holds the cart state that goes with a cart refresh response.
 */
class CartRefreshState(
    /** The [FreeShipTipHelper] instance, if any. */
    val shipHandler: FreeShipTipHelper?,
    /** The [OrderPromotionHandler] instance, if any. */
    val orderPromotionHandler: OrderPromotionHandler?,
    /** The order's gift items. */
    val orderGiftItemLists: List<GiftItemDTO>,
    /** The cart refresh response. */
    val resDTO: CartRefreshResDTO,
    /** The adapter's data list. */
    val adapterData: ArrayList<DataHolder<*>>,
)
