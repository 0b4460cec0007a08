/*
 * Starts background refreshes of account data held in AccountDataSources: refresh reloads order
 * counts, the self reverse data, balance and vouchers, while refreshOrderCount and refreshWallet
 * reload only subsets. Each call launches its own coroutine, and exceptions are printed rather
 * than passed on.
 */
package com.brimeto.android.ui.account

import kotlinx.coroutines.launch
import unnamed.AccountDataSources
import androidx.lifecycle.ViewModel
import unnamed.ViewModelScopeUtils

class YepAccountViewModel : ViewModel() {

    fun refresh() {
        ViewModelScopeUtils.getViewModelScope(this).launch {
            // The loads run one after another inside a single try, so an exception from one skips
            // every load after it, and only the printed stack trace records the failure.
            try {
                AccountDataSources.orderCountData.execute()
                AccountDataSources.selfReverseData.execute()
                AccountDataSources.userBalanceData.loadAccount()
                AccountDataSources.userVoucherData.loadAccount()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refreshOrderCount() {
        ViewModelScopeUtils.getViewModelScope(this).launch {
            try {
                AccountDataSources.orderCountData.execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refreshWallet() {
        ViewModelScopeUtils.getViewModelScope(this).launch {
            try {
                AccountDataSources.userBalanceData.loadAccount()
                AccountDataSources.userVoucherData.loadAccount()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
