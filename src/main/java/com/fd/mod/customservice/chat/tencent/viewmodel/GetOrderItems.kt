/*
 * Fetches an order's SKU items by order number, delegating directly to OrderRepository.
 */
package com.fd.mod.customservice.chat.tencent.viewmodel

import com.fd.mod.orders.models.OrderSkuItem

import unnamed.OrderRepository

private suspend fun getOrderItems(orderNo: String): List<OrderSkuItem> {
    return OrderRepository.getOrderItems(orderNo)
}
