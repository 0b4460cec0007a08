/*
 * Parcelable request for a payment survey probe; only payNo may be omitted.
 */
package com.fd.mod.trade.survey

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaymentSurveyProbeReq(
    val payNo: String? = null,
    val orderNo: String,
    val scene: Int
) : Parcelable
