/*
 * Pairs an optional item picture identifier with its picture URL.
 */
package com.fd.mod.trade.model.cart

data class ItemPic(
    val id: String?,
    val picUrl: String?
)
