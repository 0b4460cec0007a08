/*
 * Confirms a checkout order. It builds a ConfirmOrderRequest from CheckoutInfo fields plus the
 * chosen items, total and balance flag, and calls CancelOrderApi.confirmOrder on dispatcher(). The
 * returned data goes to confirmObservable, and any failure goes to errorResultObservable as an
 * ErrorResult. Loading Events wrap the whole call.
 */
package com.brimeto.android.ui.trade.viewmodels

import com.brimeto.android.component.Event
import com.brimeto.android.ui.trade.api.CancelOrderApi
import com.brimeto.android.ui.trade.model.ErrorResult
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.ConfirmOrderRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun CheckoutViewModel.confirmCheckout(
    checkoutInfo: CheckoutInfo,
    checkItems: List<Any>,
    totalAmount: String,
    useBalance: Boolean
) {
    try {
        loadObservable.b(Event(true))
        loadEnableObservable.b(Event(true))
        val res = withContext(dispatcher()) {
            CancelOrderApi.confirmOrder(
                with(checkoutInfo) {
                    ConfirmOrderRequest(
                        address?.id,
                        attachPromotionParam,
                        balancePayToolInfoItem?.balance?.value,
                        checkItems,
                        totalAmount,
                        useBalance
                    )
                }
            )
        }
        val info = res.data
        // A success with null data is still treated as an error and is reported with res.message
        // and code 0.
        if (res.isSuccess() && info != null) {
            confirmObservable.b(Event(info))
        } else {
            errorResultObservable.b(Event(ErrorResult(0, res.message)))
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops normally instead of surfacing as an
        // error, and the finally block still runs.
        if (e is CancellationException) throw e
        e.printStackTrace()
        errorResultObservable.b(Event(ErrorResult(0, e.message.orEmpty())))
    } finally {
        // This runs on every exit, including rethrown cancellation, so both loading flags always
        // end as false.
        loadObservable.b(Event(false))
        loadEnableObservable.b(Event(false))
    }
}
