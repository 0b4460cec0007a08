/*
 * Carries one cart item's fields, with a price object attached after construction.
 */
package com.fd.mod.trade.model.cart

import com.fd.mod.trade.model.SkuAttribute

data class ItemLevelCartResDTO(
    val cartId: Long,
    val cartNum: Int,
    val currency: String,
    val discountPrice: String,
    val discountPriceWithCur: String,
    val imgUrl: String,
    val invalid: Boolean,
    val itemId: Long,
    val price: String,
    val shopId: Long,
    val skuAttributes: List<SkuAttribute>?,
    val skuId: Long,
    val title: String
) {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; null until set.
     */
    var itemPriceDataDTO: SkuLevelCartPriceDTO? = null

    fun setSkuPriceDTO(skuPriceDTO: SkuLevelCartPriceDTO?) {
        itemPriceDataDTO = skuPriceDTO
    }
}
