/*
 * Withdrawal request data: amount is a Long defaulting to 0, other fields null.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class WithdrawApplyInfo(
    val accountId: String? = null,
    val accountTag: String? = null,
    val withdrawAmount: Long = 0L,
    val withdrawCur: String? = null,
    val bankInfo: BankInfo? = null
)
