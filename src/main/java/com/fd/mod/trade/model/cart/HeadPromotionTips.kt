/*
 * Holds optional header promotion tip text and its colours, all null by default.
 */
package com.fd.mod.trade.model.cart

import androidx.annotation.Keep

@Keep
data class HeadPromotionTips(
    val backgroundColor: String? = null,
    val text: String? = null,
    val textColor: String? = null
)
