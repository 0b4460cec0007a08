/*
 * Wallet screen states: loading, or an error with an optional cause.
 */
package com.fd.mod.wallet.ui.wallet

sealed class UiState {
    object LoadingState : UiState()

    data class Error(val err: Any? = null) : UiState()
}
