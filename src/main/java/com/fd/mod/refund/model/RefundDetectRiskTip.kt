/*
 * Wraps one optional text; unlike its sibling models it is not Parcelable.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class RefundDetectRiskTip(
    val content: String? = null
)
