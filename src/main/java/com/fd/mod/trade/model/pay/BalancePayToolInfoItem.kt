/*
 * Availability, balance, display flag and description list for a balance pay tool, made
 * Serializable.
 */
package com.fd.mod.trade.model.pay

import androidx.annotation.Keep

import com.brimeto.android.ui.trade.model.Price

import java.io.Serializable

/**
 * Every field has a default, so an item can be built empty, and Keep preserves it when code is
 * shrunk.
 */
@Keep
data class BalancePayToolInfoItem(
    val available: Boolean = false,
    val balance: Price? = null,
    val display: Boolean = false,
    val helpText: String? = "",
    val notAvailableReason: String? = "",
    val payTool: String? = "",
    val descList: List<Desc>? = null,
    val voucherExpiredText: String? = null,
) : Serializable
