/*
 * One stock action choice with optional delivery estimate, refund amount and notices; execute and
 * selected default false.
 */
package com.fd.mod.orders.models

import androidx.annotation.Keep

@Keep
data class StockActionOption(
    val title: String? = null,
    val tips: String? = null,
    val estimatedDeliveryTime: String? = null,
    val estimatedRefundAmount: StockMoney? = null,
    val noticeTips: String? = null,
    val execute: Boolean = false,
    val selected: Boolean = false,
)
