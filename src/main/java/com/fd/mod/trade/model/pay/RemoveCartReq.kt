/*
 * Pairs the checkout items to remove with a checkType string.
 */
package com.fd.mod.trade.model.pay

data class RemoveCartReq(
    val checkOutItemList: List<CheckoutItem>,
    val checkType: String
)
