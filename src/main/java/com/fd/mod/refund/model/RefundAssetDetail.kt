/*
 * Holds one refund's amount, times, current status with its status history, transaction number,
 * and optional destination, channel, remark and images.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

import com.drabebex.android.base.netclient.util.LongDate

@Keep
data class RefundAssetDetail(
        val amount: Amount,
        val createdAt: LongDate,
        val estimatedArrivalTime: String,
        val status: StatusFlow,
        val statusFlow: List<StatusFlow>,
        val transactionNo: String,
        var refundTo: String?,
        var paymentChannel: String?,
        val remark: String?,
        val remarkLink: String?,
        var remarkArn: String?,
        var imageList: List<String>?
)
