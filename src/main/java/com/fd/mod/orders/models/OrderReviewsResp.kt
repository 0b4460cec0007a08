/*
 * Wraps a nullable list of review records with a message string.
 */
package com.fd.mod.orders.models

data class OrderReviewsResp(
    val data: List<OrderReviewResDTO>?,
    val msg: String//消息描述
)
