/*
 * Bank name lookup states: idle before any request, success with possibly null info, or failure.
 */
package com.fd.mod.balance.withdraw

import com.fd.mod.balance.model.BankInfo

sealed class BankNameResult {
    object Idle : BankNameResult()
    data class Success(val info: BankInfo?) : BankNameResult()
    data class Error(val err: Any?) : BankNameResult()
}
