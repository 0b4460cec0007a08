/*
 * Only orderNo is required; code, payOrderSn and ext default to null.
 */
package com.fd.mod.trade.model.pay

data class CashPayRequest(
    val code: Int? = null,
    val payOrderSn: String? = null,
    val orderNo: String,
    val ext: PayExtParam? = null,
)
