/*
 * Pairs a key string with an optional price; the key defaults to empty.
 */
package com.fd.mod.trade.model.pay

import com.brimeto.android.ui.trade.model.Price

data class PromotionReduce(
    val key: String = "",
    val value: Price?
)
