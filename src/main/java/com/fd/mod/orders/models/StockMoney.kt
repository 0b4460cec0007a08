/*
 * Carries one money amount as a double, a fen long and display strings.
 */
package com.fd.mod.orders.models

import androidx.annotation.Keep

@Keep
data class StockMoney(
    val value: Double = 0.0,
    val fenValue: Long = 0,
    val currency: String? = null,
    val display: String? = null,
    val displayWithCur: String? = null,
)
