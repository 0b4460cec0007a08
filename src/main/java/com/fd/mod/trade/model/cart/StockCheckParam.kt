/*
 * Bundles checkout items with a modifyCart flag that defaults to false.
 */
package com.fd.mod.trade.model.cart

import com.fd.mod.trade.model.pay.CheckoutItem

data class StockCheckParam(
    val checkOutItemList: List<CheckoutItem>,
    val modifyCart:Boolean = false
)
