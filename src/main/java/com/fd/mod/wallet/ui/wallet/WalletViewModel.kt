/*
 * Backs the wallet screen by loading the "user_balance" and "user_voucher" accounts into two
 * LiveData balances. Transactions for the same two accounts are paged through two PagingRepository
 * objects, and a withdraw captcha check can also be run. All work runs as coroutines in the scope
 * from ViewModelScopeUtils and reports back through LiveData setValue calls. getWalletAmount
 * replaces any run still in progress, while checkWithdrawCaptcha ignores calls made while one is
 * active.
 */
package com.fd.mod.wallet.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fd.lib.paging.PageResult
import com.fd.lib.paging.PagingRepository
import com.fd.mod.balance.model.AccountData
import com.fd.mod.wallet.data.WalletRepository
import com.fd.mod.wallet.model.TransactionItemDTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.PagingState2
import unnamed.ViewModelScopeUtils

class WalletViewModel:ViewModel() {

    private val mutableBalance: MutableLiveData<AccountData> = MutableLiveData<AccountData>()
    val balance: LiveData<AccountData> = mutableBalance

    private val mutableCashbackBalance: MutableLiveData<AccountData> = MutableLiveData<AccountData>()
    val cashbackBalance: LiveData<AccountData> = mutableCashbackBalance

    /**
     * Each is handed to the matching repository below as the state it pages into.
     */
    val balanceTransactions = PagingState2<TransactionItemDTO>()
    val cashbackTransactions = PagingState2<TransactionItemDTO>()

    private val walletRepository = WalletRepository()

    val walletEvents = MutableLiveData<UiState>()
    val captchaResults = MutableLiveData<WalletResult>()
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Handles to the latest launches, which decide whether a new call cancels the old one or is
     * skipped.
     */
    private var walletAmountJob: Job? = null
    private var captchaCheckJob: Job? = null

    val balanceRepository = object : PagingRepository<TransactionItemDTO>(
        ViewModelScopeUtils.getViewModelScope(this),
        balanceTransactions
    ) {
        // Maps one page of "user_balance" transactions to a PageResult. The first argument is true
        // on each failure path and false on success, and a null data list becomes an empty list,
        // which makes the fifth argument true.
        override suspend fun fetchPage(refresh: Boolean): PageResult<TransactionItemDTO> {
            val resource = walletRepository.getTransactionByAccountId("user_balance", pagingData.page)
            if (!resource.isStatusSuccess) {
                return PageResult(true, resource.message, refresh)
            }
            val pageResult = resource.data?.pageResult
            if (pageResult != null) {
                val list = pageResult.data ?: emptyList()
                return PageResult(
                    false, null, refresh, pageResult.total,
                    list.isEmpty(), list
                )
            }
            // A successful status without a pageResult is still reported as a failure, with no
            // message.
            return PageResult(true, null, refresh)
        }
    }

    val cashbackRepository =
        object : PagingRepository<TransactionItemDTO>(
            ViewModelScopeUtils.getViewModelScope(this), cashbackTransactions) {
            // Same mapping as balanceRepository, for the "user_voucher" account.
            override suspend fun fetchPage(refresh: Boolean): PageResult<TransactionItemDTO> {
                val resource = walletRepository.getTransactionByAccountId("user_voucher", pagingData.page)
                if (!resource.isStatusSuccess) {
                    return PageResult(true, resource.message, refresh)
                }
                val pageResult = resource.data?.pageResult
                if (pageResult != null) {
                    val list = pageResult.data ?: emptyList()
                    return PageResult(
                        false, null, refresh, pageResult.total,
                        list.isEmpty(), list
                    )
                }
                return PageResult(true, null, refresh)
            }
        }

    fun checkWithdrawCaptcha() {
        // A second call while a check is still running is dropped rather than queued.
        if (captchaCheckJob?.isActive == true) return
        captchaCheckJob = ViewModelScopeUtils.getViewModelScope(this).launch {
            // This is cleared in finally, so it resets after errors, early returns and
            // cancellation alike.
            loadingState.setValue(true)
            try {
                val resource = walletRepository.walletWithdrawCaptchaCheck()
                if (!resource.isStatusSuccess) {
                    captchaResults.setValue(WalletResult.Error(resource.message))
                    return@launch
                }
                val result = resource.data
                if (result != null) {
                    captchaResults.setValue(WalletResult.Success(result.needVerify))
                } else {
                    captchaResults.setValue(WalletResult.Error())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation also lands here, but isActive is then false, so no error is posted
                // for a cancelled job.
                if (isActive) captchaResults.setValue(WalletResult.Error(e))
            } finally {
                loadingState.setValue(false)
            }
        }
    }

    fun getWalletAmount() {
        // Cancelling the previous run keeps an older response from overwriting a newer one.
        walletAmountJob?.cancel()
        walletAmountJob = ViewModelScopeUtils.getViewModelScope(this).launch {
            try {
                // Accounts load in order, so a failed balance status stops before the voucher
                // request. Null data throws, and the catch below posts that as UiState.Error.
                walletRepository.getAccountByTagAndCurrency("user_balance").also {
                    if (!it.isStatusSuccess) {
                        walletEvents.setValue(UiState.Error(it.message))
                        return@launch
                    }
                }.data?.also {
                    mutableBalance.setValue(it)
                } ?: throw NullPointerException()

                walletRepository.getAccountByTagAndCurrency("user_voucher").also {
                    if (!it.isStatusSuccess) {
                        walletEvents.setValue(UiState.Error(it.message))
                        return@launch
                    }
                }.data?.also {
                    mutableCashbackBalance.setValue(it)
                } ?: kotlin.run {
                    throw NullPointerException()
                }

                // This is reached only when both balances were set.
                walletEvents.setValue(UiState.LoadingState)

            } catch (e: Exception) {
                e.printStackTrace()
                // isActive is false when this run was cancelled by a newer call or by the scope,
                // so that CancellationException posts nothing.
                if (isActive) walletEvents.setValue(UiState.Error(e))
            }
        }
    }
}
