/*
 * Pairs a button name with a URL, each nullable and defaulting to empty.
 */
package com.fd.mod.trade.model.cart

data class EmptyBtn(
    val name: String? = "",
    val url: String? = ""
)
