/*
 * Models a send outcome: Idle on success, or Error with optional code and cause.
 */
package com.fd.mod.balance.withdraw.verify

sealed class VerifyResult {
    object Idle : VerifyResult() {
        var consumed = false
    }

    data class Error(
        val code: Int? = null,
        val e: Any? = null,
    ) : VerifyResult() {
        var consumed = false
    }
}
