/*
 * A button's label and URL, either of which may be null.
 */
package com.fd.mod.trade.model.cart

data class BtnInfo(
    val name: String?,
    val url: String?
)
