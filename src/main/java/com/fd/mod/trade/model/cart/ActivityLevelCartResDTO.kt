/*
 * Pairs a nullable list of item-level cart results with a required promotion code.
 */
package com.fd.mod.trade.model.cart

data class ActivityLevelCartResDTO(
    val itemLevelCartResDTOList: List<ItemLevelCartResDTO>?,
    val promotionCode: String
)
