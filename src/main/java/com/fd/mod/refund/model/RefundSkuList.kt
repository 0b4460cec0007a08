/*
 * Groups available and unavailable refund lists, header tips and policy link; every field is
 * nullable.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class RefundSkuList(
    val available: RefundList?,
    val unavailable: RefundList?,
    val headerTips: List<String>?,
    val policyLink: Attribute?,
)
