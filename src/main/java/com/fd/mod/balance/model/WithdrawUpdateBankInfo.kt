/*
 * Bundles a withdrawal id, transaction record id and bank details.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class WithdrawUpdateBankInfo(
    val withdrawId: String? = null,
    val transactionRecordId: String? = null,
    val bankInfo: BankInfo? = null
)
