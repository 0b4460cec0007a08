package unnamed

import com.fd.mod.trade.model.cart.PromotionDTO

/**
 * The promotions that price a cart, an activity or a sku, with their kind: 100 = promotions that
 * apply, 200 = suggestions (what to add to reach one). PriceResultFactory builds it.
 */
class PriceResult(val promotions: List<PromotionDTO>, val type: Int) {

    fun promotions(): List<PromotionDTO> = promotions

    fun isSuggestion(): Boolean = type == 200
}
