/*
 * Payment outcome; onlinePayResult and reduceInventoryResult may be absent, while the balance and
 * COD results are always present.
 */
package com.fd.mod.trade.model.pay

data class PayResult(
    val balancePayResult: BalancePayResult,
    val codPayResult: CodPayResult,
    val onlinePayResult: OnlinePayResult?,
    val payNo: String,
    val realAmount: Int,
    val success: Boolean,
    val reduceInventoryResult: ReduceInventoryResult?,
)
