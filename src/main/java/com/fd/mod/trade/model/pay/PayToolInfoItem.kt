/*
 * Describes one pay tool; every field has a default, so omitted values become false or empty
 * strings.
 */
package com.fd.mod.trade.model.pay

data class PayToolInfoItem(
    val available: Boolean = false,
    val display: Boolean = false,
    val notAvailableReason: String = "",
    val payTool: String = "",
    val iconUrl: String = ""
)
