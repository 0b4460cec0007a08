/*
 * Reports the outcome of a wallet pay-list request through one LiveData, and separately reloads
 * shared account data. Both methods launch coroutines in the view model's scope, but only
 * openPayList publishes state; refresh leaves its results to AccountDataSources and only prints
 * failures.
 */
package com.brimeto.android.ui.account

import com.fd.mod.wallet.api.WalletApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountDataSources
import unnamed.ViewModelScopeUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WalletCouponViewModel : ViewModel() {
    val openPayListState = MutableLiveData<UiState<Boolean>>()

    fun openPayList() {
        ViewModelScopeUtils.viewModelScope(this).launch {
            try {
                // The request runs on the IO dispatcher, and its result returns to the launching
                // context before any setValue call.
                val res = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(WalletApiService::class.java).openPayList()
                }
                if (res.isStatusSuccess) {
                    // A successful status with null data still posts an empty Error.
                    res.data?.run {
                        openPayListState.setValue(UiState.Data(this))
                    } ?: run {
                        openPayListState.setValue(UiState.Error())
                    }
                } else {
                    openPayListState.setValue(UiState.Error(res.message))
                }
            } catch (e: Exception) {
                // Errors are not posted once the coroutine is no longer active, for example after
                // cancellation.
                if (isActive) {
                    openPayListState.setValue(UiState.Error(e))
                }
            }


        }
    }

    fun refresh() {
        ViewModelScopeUtils.viewModelScope(this).launch {
            try {
                // These loads run one after another, so an exception in one skips the later ones.
                AccountDataSources.userBalanceData.loadAccount()
                AccountDataSources.userVoucherData.loadAccount()
                AccountDataSources.couponCountData.get()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
