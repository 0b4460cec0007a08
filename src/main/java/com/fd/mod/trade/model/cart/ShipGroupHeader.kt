/*
 * Pairs two nullable strings: a ship-from text and a delivery date.
 */
package com.fd.mod.trade.model.cart

data class ShipGroupHeader(
    val shipFromText: String?,
    val deliveryDate: String?
)
