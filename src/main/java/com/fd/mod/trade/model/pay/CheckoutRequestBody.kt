/*
 * Gathers checkout items with promotion, address, shipping and delivery choices into one request
 * payload.
 */
package com.fd.mod.trade.model.pay

/**
 * Callers must supply only the item list and promotionKey; voucherSplitTag defaults to true.
 */
data class CheckoutRequestBody(
    val checkOutItemList: List<CheckoutItem>,
    val promotionKey: Promotion?,
    val addressId: String? = null,
    val voucherSplitTag: Boolean = true,
    val promotionCodeList: List<PromotionCode>? = null,
    val chosenShippingCost: Map<String, String>? = null,
    val fromType: String? = null,
    val selectedLastMile: String? = null,
    val logisticsProduct: String? = null,
    val deliveryType: Int? = null,
)
