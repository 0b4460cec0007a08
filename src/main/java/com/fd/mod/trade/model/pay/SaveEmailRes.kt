/*
 * Reports whether the email was saved, false by default, plus an optional message.
 */
package com.fd.mod.trade.model.pay

data class SaveEmailRes(
    val savedEmail: Boolean = false,
    val savedMsg: String? = null
)
