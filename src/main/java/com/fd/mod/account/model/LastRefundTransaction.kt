/*
 * Wraps a single nullable sn value, null when not supplied.
 */
package com.fd.mod.account.model

import androidx.annotation.Keep

@Keep
data class LastRefundTransaction(
    val sn: String? = null,
)
