/*
 * Loads one account for accountTag from WalletRepository into a state flow and reports failures on
 * a separate event flow.
 */
package com.fd.mod.wallet.data

import com.fd.mod.balance.model.AccountData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class AccountAmountDataCase(
    val repository: WalletRepository,
    val accountTag: String,
) {
    val accountState = MutableStateFlow<AccountData?>(null)

    /**
     * Carries either a message or an exception, so collectors must handle both; with no replay,
     * events emitted without a collector are lost.
     */
    val events = MutableSharedFlow<Any?>()

    /**
     * Loads the account for [accountTag]; on failure the error message or the exception is emitted to [events].
     */
    suspend fun loadAccount() {
        try {
            val res = repository.getAccountByTagAndCurrency(accountTag = accountTag)
            if (res.isStatusSuccess) {
                // A success with null data throws, so the catch below routes it to events.
                val data = res.data ?: throw NullPointerException()
                accountState.value = data
            } else {
                events.emit(res.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            events.emit(e)
        }
    }
}
