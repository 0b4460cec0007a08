/*
 * Result of a save step: a flag defaulting to false plus an optional message.
 */
package com.fd.mod.trade.model.pay

import androidx.annotation.Keep

@Keep
data class SaveTaxRes(
    val savedTax: Boolean = false,// 表示支付前保存成功
    val savedMsg: String? = null,
)
