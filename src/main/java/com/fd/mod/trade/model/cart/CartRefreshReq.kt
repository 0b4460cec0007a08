/*
 * Lists cart ids with an address and flags; needAllTag defaults to false.
 */
package com.fd.mod.trade.model.cart

data class CartRefreshReq(
    val cartIdList: List<Long>,
    val needAllTag: Boolean = false,
    val enterCart: Boolean,
    val addressId: String,
    val editTag: Boolean,
)
