/*
 * Result of a cart check: optional toast text, stock-check outcome and checkout style.
 */
package com.fd.mod.trade.model.cart

data class CartCheckRes(
    val showToastMsg: Boolean = false,
    val toastMsg: String?,
    val buyItemStockCheckResult : StockCheckResp? = null,
    val checkoutStyleVersion: String? = null,
)
