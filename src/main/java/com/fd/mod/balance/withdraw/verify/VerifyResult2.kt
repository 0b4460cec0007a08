/*
 * Sealed verification outcome: Success holds a caToken, Error holds any error object, and each has
 * a mutable isHandled flag.
 */
package com.fd.mod.balance.withdraw.verify

sealed class VerifyResult2 {
    data class Success(val caToken: String) : VerifyResult2() {
        var isHandled = false
    }

    data class Error(val e: Any? = null) : VerifyResult2() {
        var isHandled = false
    }
}
