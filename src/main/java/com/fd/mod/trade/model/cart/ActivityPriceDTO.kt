/*
 * Holds a cart's promotion pricing: applied and suggested promotions, a free gift, the reduction
 * amount and per-SKU prices.
 */
package com.fd.mod.trade.model.cart

data class ActivityPriceDTO(
    var freeGiftDTO: FreeGiftDTO?,
    var promotionCode: String,
    var promotionDTOList: List<PromotionDTO>?,
    var reduceAmount: String?,
    var suggestDTOList: List<PromotionDTO>?,
    val itemCartInfoList : List<SkuLevelCartPriceDTO>?,
)
