/*
 * Groups a warehouse's header texts and free-shipping data; every field may be null.
 */
package com.fd.mod.trade.model.cart

data class WarehouseHeader(
    val fromWarehouseText: String?,
    val deliveryDate: String?,
    val freeShipResDTO: FreeShipResDTO?
)
