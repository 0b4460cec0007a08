/*
 * Pairs an integer code, defaulting to zero, with an optional BankInfo named errorInfo.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class SelfReverseUpdateBankInfoResult(
    val code: Int = 0,
    val errorInfo: BankInfo? = null,
)
