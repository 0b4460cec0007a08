/*
 * Submits a withdrawal request built in withdrawInfo through TransactionRepository.withdrawApply
 * on the IO dispatcher, stores the response in withdrawData and reports progress through
 * withdrawLive. Callers fill withdrawInfo before calling launchWithdrawApply, then read
 * withdrawData once the live data signals success.
 */
package com.brimeto.android.viewmodel.account

import com.brimeto.android.component.TaskLiveData
import com.brimeto.android.model.AccountBalanceInfo
import com.brimeto.android.model.WithdrawApplyData
import com.brimeto.android.model.WithdrawApplyInfo
import com.brimeto.android.repository.TransactionRepository
import com.brimeto.android.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WithdrawViewModel : BaseViewModel() {

    var balanceInfo = AccountBalanceInfo()

    var withdrawData: WithdrawApplyData? = null

    /**
     * The same instance is sent on every launch, so the request carries whatever fields it holds
     * at that moment.
     */
    val withdrawInfo = WithdrawApplyInfo()

    var withdrawLive = TaskLiveData()

    fun launchWithdrawApply() {
        val live = withdrawLive
        live.start()
        viewModelScope.launch {
            try {
                val resource = requestWithdrawApply(withdrawInfo)
                if (resource.isSuccess) {
                    val data = resource.data
                    if (data != null) {
                        // On an empty or failed response this keeps its earlier value, which is
                        // null before any success.
                        withdrawData = data
                        live.succeed()
                    } else {
                        live.empty()
                    }
                } else {
                    // A server-reported failure passes its message on, while thrown errors are
                    // handled by the catch below.
                    live.fail(resource.errorMessage())
                }
            } catch (e: Throwable) {
                live.fail(e)
            } finally {
                live.finish()
            }
        }
    }

    suspend fun requestWithdrawApply(info: WithdrawApplyInfo) =
        withContext(Dispatchers.IO) {
            TransactionRepository.withdrawApply(info)
        }

}
