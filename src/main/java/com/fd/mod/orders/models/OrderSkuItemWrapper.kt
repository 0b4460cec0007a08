/*
 * Pairs one order SKU item with the order it belongs to; neither may be null.
 */
package com.fd.mod.orders.models

class OrderSkuItemWrapper(val orderSkuItem: OrderSkuItem, val order: OrderListItem)
