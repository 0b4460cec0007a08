/*
 * Holds the confirm-order result: the order number, cashier flags, and an optional stock check and
 * VIP payment tip.
 */
package com.fd.mod.trade.model.pay

import com.fd.mod.trade.model.cart.StockCheckResp

data class ConfirmOrderInfo(
    val cashier: Boolean,
    val orderNo: String?,
    val newCashier: Boolean? = false,
    val buyItemStockCheckResult: StockCheckResp?,
    val vipTipForPayResult: VipTipForPayResult? = null
)
