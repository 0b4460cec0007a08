/*
 * Pairs an OrderSkuItem with an order number string.
 */
package com.brimeto.android.ui.trade.model.order

import com.fd.mod.orders.models.OrderSkuItem

/**
 * Both values are read-only properties set only at construction.
 */
class OrderSkuItemWrapper(val orderSkuItem: OrderSkuItem, val orderNo: String)
