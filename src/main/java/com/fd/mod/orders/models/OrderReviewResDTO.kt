package com.fd.mod.orders.models

/**
 * One order item in the review list; createdAt is 0 when omitted from a constructor call.
 */
data class OrderReviewResDTO(
    val cashBackTip: String, //返现标签
    val createdAt: Long = 0, //创建时间
    val item: OrderSkuItem, //订单中的item
    val orderId: Long, //订单id
    val orderItemId: Long, //订单项id
    val orderNo: String, //订单编号
)
