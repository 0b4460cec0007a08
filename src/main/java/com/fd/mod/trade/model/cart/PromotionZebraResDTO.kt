/*
 * Holds a promotion's string parameter map and two optional zebra IDs.
 */
package com.fd.mod.trade.model.cart

data class PromotionZebraResDTO(
    val parameters: Map<String, String>,
    val reduceAmountZebraId: Long?,
    val zebraId: Long?
)
