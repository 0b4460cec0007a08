/*
 * Result of loading withdrawal data: success carries bank info and tip info, either of which may
 * be null, or an error of any type.
 */
package com.fd.mod.balance.withdraw

import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawTipInfo

sealed class WithdrawResult {
    data class Success(
        val bankInfo: WithdrawBankInfo?,
        val tipInfo: WithdrawTipInfo?
    ) : WithdrawResult()

    data class Error(val err: Any?) : WithdrawResult()
}
