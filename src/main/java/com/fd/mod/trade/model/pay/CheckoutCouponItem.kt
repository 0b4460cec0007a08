/*
 * Pairs a SKU id with a quantity for the coupon parameter list.
 */
package com.fd.mod.trade.model.pay

data class CheckoutCouponItem(
    val skuId: Long,
    val num: Int
)
