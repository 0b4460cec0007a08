/*
 * Triggers reloads of account data held by AccountDataSources, each inside a coroutine from the
 * scope that ViewModelScopeUtils gives this view model. refresh runs the full chain of loads and
 * starts the feed summary task. The two narrower methods rerun one step of that chain each.
 */
package com.brimeto.android.ui.me

import com.fd.mod.share.ShareData
import com.brimeto.android.ui.me.task.GetUserFeedSummaryStatisticTask
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.AccountDataSources
import unnamed.BaseViewModel
import unnamed.ViewModelScopeUtils

class MeViewModel : BaseViewModel() {

    val updateFlow = MutableSharedFlow<Long>()

    /**
     * Built from scopeOf(this), as the refresh coroutines are.
     */
    val feedSummaryStatisticTask = GetUserFeedSummaryStatisticTask(ViewModelScopeUtils.scopeOf(this))

    var shareData: ShareData? = null

    fun refresh() {
        ViewModelScopeUtils.scopeOf(this).launch {
            // A failing step stops the remaining refreshes
            try {
                AccountDataSources.orderCountData.execute()
                AccountDataSources.userBalanceData.loadAccount()
                AccountDataSources.userVoucherData.loadAccount()
                AccountDataSources.couponCountData.get()
                AccountDataSources.selfReverseData.execute()
                AccountDataSources.bannerData.execute()
            } catch (e: Exception) {
                // Failures are only printed, never rethrown, so callers never learn of them.
                e.printStackTrace()
            }
        }

        // Runs as soon as launch returns, so the task starts without waiting for the loads above,
        // and starts even if one of them fails.
        feedSummaryStatisticTask.start(null)
    }

    fun refreshBalanceData(){
        ViewModelScopeUtils.scopeOf(this).launch {
            try {
                // Reruns just the balance step of refresh, alone.
                AccountDataSources.userBalanceData.loadAccount()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refreshOrderCount() {
        ViewModelScopeUtils.scopeOf(this).launch {
            try {
                // Reruns just the first step of refresh, so the order count updates without the
                // other loads.
                AccountDataSources.orderCountData.execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
