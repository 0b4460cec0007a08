/*
 * Withdrawal tips: topTip is a string-to-string map, submitTip one string.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class WithdrawTipInfo(
    val topTip: Map<String, String>? = null,
    val submitTip: String? = null
)
