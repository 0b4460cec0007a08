/*
 * Describes one item row in a refund list, with its SKU, title, amount, quantity, image and refund
 * state.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

/**
 * Only isMulti and selected default to false; outOfRefundableTimeNotice must be passed, even if
 * null.
 */
@Keep
data class RefundListDetail(
    val skuId: Long,
    val title: String,
    val amount: RefundAmount,
    val orderNo: String?,
    val reverseNo: String?,
    val num: Int,
    val attributeMap: List<Attribute>?,
    val image: String,
    val refundState: String?, // 退款状态描述
    val refundStateCode: String?, // 退款状态代码
    var isMulti: Boolean = false,
    var selected: Boolean = false,
    var outOfRefundableTimeNotice: String?
)
