/*
 * A Parcelable refund summary with a total, per-payment-tool entries, a refund time and a refund
 * number.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.drabebex.android.base.netclient.util.LongDate

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument instance can be built.
 */
@Keep
@Parcelize
data class RefundAssetDetailDTO(
    var total: Amount? = null,
    var orderRefundPayToolList: List<OrderRefundSimpleDTOS>? = null,
    var refundTime: LongDate? = null,
    var refundNo: String = "",
) : Parcelable
