/*
 * Holds a credit-card refund's details: amount, creation time, notice texts and images, remarks,
 * current status and a list of status steps.
 */
package com.fd.mod.wallet.model

import androidx.annotation.Keep

/**
 * Every property defaults to null, so callers must handle any absent field.
 */
@Keep
data class RefundCreditCardDetail(
    val amount: Amount? = null,
    val createdAt: Long? = null,
    val imageList: List<String>? = null,
    val noticeImg: String? = null,
    val noticeText: String? = null,
    val noticeTittle: String? = null,
    val paymentChannel: String? = null,
    val refundTo: String? = null,
    val remark: String? = null,
    val remarkArn: String? = null,
    val remarkLink: String? = null,
    val status: Status? = null,
    val statusFlow: List<StatusFlow>? = null,
    val success: Boolean? = null,
    val transactionNo: String? = null,
    val arn: String? = null
)
