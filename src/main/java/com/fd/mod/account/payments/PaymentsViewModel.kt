/*
 * Holds the paging state and a repository that fetches payment bills for the payments screen. Each
 * fetchPage call requests pagingData.page from the wallet service on the IO dispatcher and maps
 * the response to a PageResult. A failed status or a missing body becomes an error result.
 */
package com.fd.mod.account.payments

import com.fd.lib.paging.PageResult
import com.fd.lib.paging.PagingRepository
import com.fd.mod.wallet.api.WalletApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.pay.PaymentBill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PagingState2
import unnamed.ViewModelScopeUtils
import androidx.lifecycle.ViewModel

class PaymentsViewModel : ViewModel() {
    val bills = PagingState2<PaymentBill>()
    /**
     * This is assigned in init because the anonymous repository needs this view model's scope and
     * the already-initialised bills.
     */
    val repository: PagingRepository<PaymentBill>

    init {
        repository = object : PagingRepository<PaymentBill>(ViewModelScopeUtils.getViewModelScope(this), bills) {
            override suspend fun fetchPage(refresh: Boolean): PageResult<PaymentBill> {
                val response = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(WalletApiService::class.java)
                        .payList(pagingData.page)
                }
                if (!response.isStatusSuccess) {
                    return PageResult(
                        isError = true,
                        err = response.message,
                        refresh = refresh
                    )
                }
                // When the body is missing, the error result passes no message, unlike the
                // failed-status case above.
                val paymentBillData = response.data ?: return PageResult(
                    isError = true,
                    refresh = refresh
                )

                // total falls back to 0 when it is absent. isEnd is true when the page's list is
                // null or empty, so an empty page ends paging while a page with items does not.
                return PageResult(
                    isError = false,
                    refresh = refresh,
                    total = paymentBillData.total ?: 0,
                    isEnd = paymentBillData.data.isNullOrEmpty(),
                    list = paymentBillData.data ?: emptyList(),
                )
            }
        }
    }
}
