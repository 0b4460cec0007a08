/*
 * Holds one refund record: totals, reverse number and status, creation time, buttons, item
 * summaries and asset details.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

/**
 * Every field has a default, so the class can be built with no arguments, and only tagStr can
 * change afterwards.
 */
@Keep
data class RefundOrder(
    val imageUrls: List<String>? = null,
    val refundTotal: Price? = null,
    val applyTotal: Price? = null,
    val reverseNo: String? = null,
    val reverseStatus: ReverseStatus? = null,
    val createdAt: Long = 0,
    val buttonControlDTOList: List<ButtonControlDTO>? = null,
    val orderRefundSimpleDTOS: List<OrderRefundSimpleDTOS>? = null,
    val orderRefundDetailDTO: java.util.ArrayList<RefundAssetDetailDTO>? = null,
    val singleItemAttribute: Map<String, String>? = null,
    val singleItemTitle: String = "",
    val num: String = "",
    var tagStr: String = ""
)
