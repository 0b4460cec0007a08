/*
 * Wraps one non-null Int amount as the result of a balance payment.
 */
package com.fd.mod.trade.model.pay

data class BalancePayResult(
    val amount: Int
)
