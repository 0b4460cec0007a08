/*
 * Wraps one integer amount as a result value; as a data class, it compares by value.
 */
package com.fd.mod.trade.model.pay

data class CodPayResult(
    val amount: Int
)
