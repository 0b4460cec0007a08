/*
 * Pairs an untyped info value with a mutable list of Price entries.
 */
package com.fd.mod.trade.model.cart

data class PriceData(
    val info: Any,
    val list: MutableList<Price>
)
