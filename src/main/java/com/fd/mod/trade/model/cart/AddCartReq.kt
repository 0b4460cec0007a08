/*
 * Pairs one SKU id with a count as a cart request.
 */
package com.fd.mod.trade.model.cart

class AddCartReq(
    val skuId: Long,
    val num: Int
)
