/*
 * Holds an optional notice text and an optional list of pay tool items.
 */
package com.fd.mod.trade.model.pay

data class PayToolInfo(val payNotice: String?, val payToolInfoItem: List<PayToolInfoItem>?)
