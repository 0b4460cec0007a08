/*
 * Turns bank-info results into dialog actions: loading dismisses the waiting dialog, success asks
 * the listener to advance, and errors show either an inline bank error or a toast.
 */
package com.fd.mod.refund.fill.channel

import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.withdraw.BankInfoResult
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.flow.FlowCollector
import unnamed.dismissWaitingDialog

internal class BankWithdrawCollector(
    private val dialog: RefundChannelDialog
) : FlowCollector<BankInfoResult> {
    override suspend fun emit(value: BankInfoResult) {
        when (value) {
            is BankInfoResult.Loading -> {
                dismissWaitingDialog(dialog.childFragmentManager)
            }
            is BankInfoResult.Success -> {
                // Does nothing when the dialog has no listener.
                dialog.listener?.onNextRequested()
            }
            is BankInfoResult.Error -> {
                val data = value.err
                // Only a BankInfo payload gets the dialog's bank error display; any other payload
                // goes to the generic error toast.
                if (data is BankInfo) {
                    dialog.showBankError(data)
                } else {
                    Toaster.showError(data)
                }
            }
        }
    }
}
