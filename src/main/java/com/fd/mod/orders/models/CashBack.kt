/*
 * Every field defaults to an empty string; only clickUrl can be reassigned after construction.
 */
package com.fd.mod.orders.models

data class CashBack(
    val desc: String = "",
    val title: String = "",
    val cashAmount: String = "",
    var clickUrl: String = ""
)
