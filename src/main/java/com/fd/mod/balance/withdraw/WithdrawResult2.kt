/*
 * Sealed states for a withdraw request: an error carrying any payload, loading, or empty.
 */
package com.fd.mod.balance.withdraw

sealed class WithdrawResult2 {
    data class Error(val err: Any?) : WithdrawResult2()
    object Loading : WithdrawResult2()
    object Empty : WithdrawResult2()
}
