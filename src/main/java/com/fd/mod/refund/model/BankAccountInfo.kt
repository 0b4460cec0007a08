/*
 * Groups optional bank account fields; every property is mutable and defaults to null.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class BankAccountInfo(
    var bankName: String? = null,
    var iban: String? = null,
    var bankAccountNumber: String? = null,
    var displayBankNumber: String? = null,
    var reverseNo: String? = null
)
