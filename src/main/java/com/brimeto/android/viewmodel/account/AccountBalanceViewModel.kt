/*
 * Loads account balances: launchAccounts marks accountsLive started, fetches the list on the IO
 * dispatcher through requestAccounts, copies it into accounts, and reports anything thrown as an
 * error before finishing the task.
 */
package com.brimeto.android.viewmodel.account

import com.drabebex.android.base.netclient.repository.Resource
import com.brimeto.android.component.TaskLiveData
import com.brimeto.android.model.account.AccountBalanceData
import com.brimeto.android.repository.TransactionRepository
import com.brimeto.android.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountBalanceViewModel : BaseViewModel() {
    val accountsLive: TaskLiveData = TaskLiveData()
    var accounts: ArrayList<AccountBalanceData> = ArrayList()
    var loading = false

    //请求账户余额数据
    fun launchAccounts() {
        accountsLive.start()
        viewModelScope.launch {
            try {
                // Clearing before adding makes a reload replace the earlier list instead of
                // appending to it.
                taskResponse(accountsLive, requestAccounts()) { data: ArrayList<AccountBalanceData> ->
                    accounts.clear()
                    accounts.addAll(data)
                }
            } catch (e: Throwable) {
                accountsLive.error(e)
            } finally {
                // Runs whether the request succeeded or threw, so every start() is matched by a
                // finish().
                accountsLive.finish()
            }
        }
    }

    private suspend fun requestAccounts(): Resource<ArrayList<AccountBalanceData>> {
        return withContext(Dispatchers.IO, {
            TransactionRepository.fetchAccounts()
        })
    }
}
