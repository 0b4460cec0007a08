/*
 * Carries a price: nullable texts defaulting to empty, plus a Long value defaulting to zero.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class Price(val currency: String? = "",
                 val display: String? = "",
                 val unit: String? = "",
                 val value: Long = 0,
                 val displayWithCur: String? = "")
