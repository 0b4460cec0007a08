/*
 * Pairs a price with a highlight flag and an optional fee label.
 */
package com.fd.mod.orders.models

import com.brimeto.android.ui.trade.model.Price

data class OrderMoney(
    val money: Price,
    val redRemind: Boolean,
    val feeName: String?,
    val feeTag: String?
)
