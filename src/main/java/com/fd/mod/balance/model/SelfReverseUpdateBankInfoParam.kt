/*
 * Wraps a single nullable BankInfo, which defaults to null when omitted.
 */
package com.fd.mod.balance.model

import androidx.annotation.Keep

@Keep
data class SelfReverseUpdateBankInfoParam(
    val bankInfoDTO: BankInfo? = null,
)
