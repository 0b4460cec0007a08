/*
 * One page of order list items with paging counters and totals.
 */
package com.fd.mod.orders.models

class OrderListInfo(
    val data: List<OrderListItem>,
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val pageTotal: Int
)
