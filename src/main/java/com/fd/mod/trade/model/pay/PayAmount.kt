/*
 * Holds an order's payment totals as Price values plus a currency format template; only payAmount
 * must be given, and freeShipping defaults to false.
 */
package com.fd.mod.trade.model.pay

import com.fd.mod.trade.CurFormatTemplate
import com.brimeto.android.ui.trade.model.Price

data class PayAmount(
    val freeShipping: Boolean = false,
    val couponAmount: Price?,
    val itemTotalAmount: Price?,
    val originPostageAmount: Price?,
    val payAmount: Price,
    val postageAmount: Price?,
    val balanceAmount: Price?,
    val codCostAmount: Price?,
    val curFormatTemplate:CurFormatTemplate?,
    val voucherAmount: Price?
)
