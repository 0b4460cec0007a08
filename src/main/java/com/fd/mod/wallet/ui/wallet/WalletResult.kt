/*
 * Holds a wallet outcome, Error or Success; handled is declared outside the constructors, so
 * equals and copy ignore it.
 */
package com.fd.mod.wallet.ui.wallet

sealed class WalletResult {
    data class Error(val e: Any? = null) : WalletResult() {

        /**
         * 是否已经被处理过
         */
        var handled: Boolean = false
    }

    data class Success(
        val needVerify: Boolean
    ) : WalletResult() {

        /**
         * 是否已经被处理过
         */
        var handled: Boolean = false
    }
}
