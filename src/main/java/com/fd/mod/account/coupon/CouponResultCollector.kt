/*
 * Turns each count result from the view model into screen updates: an error shows a toast, and a
 * success hides the loading view and fills in the tabs.
 */
package com.fd.mod.account.coupon

import com.brimeto.android.view.Toaster
import kotlinx.coroutines.flow.FlowCollector

class CouponResultCollector(private val presenter: CouponPresenter): FlowCollector<Result2> {
    override suspend fun emit(value: Result2) {
        handleState(value)
    }
    suspend fun handleState(state: Result2){
        when(state){
            is Result2.Error -> {
                Toaster.showError(state.err)
                // A retry button appears only if the loading view is still visible, meaning no
                // load has succeeded yet; after a success, later errors only show the toast.
                if(presenter.binding.loadingView.isShow){
                    presenter.binding.loadingView.showRetry()
                }
            }
            is Result2.Success -> {
                presenter.binding.loadingView.hide()
                CouponPresenter.onStatChanged(presenter, state.dto)
            }
        }
    }
}
