package com.fd.mod.refund.model

import androidx.annotation.Keep

/**
 * 退款金额
 *
 */
@Keep
data class RefundAmount(val display: String,
                        val currency: String,
                        val displayWithCur: String)
