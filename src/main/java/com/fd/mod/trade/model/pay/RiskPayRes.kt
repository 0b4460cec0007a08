/*
 * Says whether payment may continue, false by default, with an optional failure message.
 */
package com.fd.mod.trade.model.pay

data class RiskPayRes(
    val continueToPay: Boolean = false,
    val payFailMsg: String? = null
)
