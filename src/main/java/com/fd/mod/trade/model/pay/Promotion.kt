/*
 * Holds a promotion's group id and mark, both defaulting to empty strings.
 */
package com.fd.mod.trade.model.pay

data class Promotion(
    val groupId: String? = "",
    val promotionMark: String? = ""
)
