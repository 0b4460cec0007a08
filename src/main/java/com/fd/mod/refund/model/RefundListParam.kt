/*
 * Wraps one order number as the request for a refund list.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class RefundListParam(
    val orderNo: String
)
