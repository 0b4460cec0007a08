/*
 * Applies withdraw-info results to the refund channel dialog. An error puts the empty view into
 * its retry state and shows a toast. Success hides the empty view after a short delay, reloads the
 * adapter from the dialog model's selectors and withdraw data, then refreshes the submit state.
 */
package com.fd.mod.refund.fill.channel

import androidx.lifecycle.lifecycleScope
import com.fd.mod.balance.withdraw.WithdrawResult
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class WithdrawResultCollector(
    private val dialog: RefundChannelDialog
) : FlowCollector<WithdrawResult> {

    /**
     * Collects the value emitted by the upstream flow
     *
     * @param value the emitted value
     */
    override suspend fun emit(value: WithdrawResult) {
        when (value) {
            is WithdrawResult.Error -> {
                dialog.binding.emptyView
                    .showRetry()
                Toaster.showError(value.err)
            }
            is WithdrawResult.Success -> {
                // Hiding runs in the dialog's lifecycle scope 60 ms later, so the adapter reload
                // below happens before the empty view disappears.
                dialog.lifecycleScope.launch {
                    delay(60L)
                    dialog.binding.emptyView.hide()
                }
                dialog.adapter?.setData(
                    dialog.model.fillRes?.refundChannelSelector,
                    dialog.model.fillRes?.returnMethodSelector,
                    dialog.model.withdrawTipInfo,
                    dialog.model.withdrawBankInfo
                )
                dialog.updateSubmitState()
            }
        }
    }
}
