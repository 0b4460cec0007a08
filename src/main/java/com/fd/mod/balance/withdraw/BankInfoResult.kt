/*
 * Loading states for bank info: loaded (the info may be null), failed with an untyped error, or in
 * progress.
 */
package com.fd.mod.balance.withdraw

import com.fd.mod.balance.model.BankInfo

sealed class BankInfoResult {
    data class Success(val bankInfo: BankInfo?) : BankInfoResult()
    data class Error(val err: Any?) : BankInfoResult()
    object Loading : BankInfoResult()
}
