/*
 * Loads the bank choices for the confirm-bank-name dialog and turns them into adapter rows. The
 * request runs on the IO dispatcher, and the rows are built on the Default dispatcher. Outcomes
 * come back wrapped in Output rather than thrown.
 */
package com.fd.mod.balance.withdraw.dialog

import com.fd.mod.balance.BalanceApiService
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Output
import androidx.lifecycle.ViewModel
import unnamed.ViewTypeItem

class ConfirmBankNameViewModel : ViewModel() {

    val items = ArrayList<ViewTypeItem>()

    /**
     * Bank rows come first, then one other-bank row. Null data gives failure, a failed status
     * gives error with the server message, and any exception other than cancellation becomes error.
     */
    suspend fun getWithdrawBankList(): Output<List<ViewTypeItem>> {
        return try {
            // Only the network call runs on the IO dispatcher; the status checks below resume on
            // the caller's dispatcher.
            val resource = withContext(Dispatchers.IO) {
                ServiceProvider.getService(BalanceApiService::class.java).getWithdrawBankList()
            }
            if (resource.isStatusSuccess) {
                val data = resource.data

                if (data != null) {
                    // The row list is built off the caller's thread; for example, three banks give
                    // four rows, the last being OtherBankItem.
                    Output.success(withContext(Dispatchers.Default) {
                        val items = ArrayList<ViewTypeItem>()
                        data.forEach {
                            items.add(WithdrawBankAdapter.BankItem(it))
                        }
                        items.add(WithdrawBankAdapter.OtherBankItem())
                        items
                    })
                } else {
                    Output.failure()
                }
            } else {
                Output.failure(resource.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Output.failure(e)
        }

    }
}
