/*
 * Gift item with SKU identity and display prices, plus a mutable promotion handler that equals and
 * hashCode ignore.
 */
package com.fd.mod.trade.model

import unnamed.OrderPromotionHandler

data class GiftItemDTO(
    val imgUrl: String?,
    val itemId: Long,
    val num: Int,
    val skuId: Long,
    val title: String?,
    val price: String?,
    val priceWithCur: String?,
    val giftPriceWithCur: String?
) {
    // for local cal
    var promotionHandler: OrderPromotionHandler? = null
}
