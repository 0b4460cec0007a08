/*
 * Holds a refund fill response: a non-null SKU detail list plus optional notice text and link,
 * return-method and refund-channel selectors, help text, and after-sales data.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class FillRes(
    val skuDetailList: List<FillSkuDetail>,
    val noticeClickTips: String?,
    val noticeClickTipsUrl: String?,
    val noticeContent: String?,
    val noticeTitle: String?,
    val returnMethodSelector: RefundSelector?,   // 退貨方式構造
    val refundChannelSelector: RefundSelector?, // 退款管道構造
    val helpText: String?,
    val afterSalesTips: AfterSalesTips?,
    val reverseRefundDataDetail: ReverseRefundDataDetail?
)
