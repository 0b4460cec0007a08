package com.brimeto.android.ui.trade.viewmodels

import com.brimeto.android.component.Event
import com.brimeto.android.ui.trade.model.ErrorResult
import kotlinx.coroutines.withContext

suspend fun CheckoutViewModel.payWithBalance(orderNo: String) {
    loadEnableObservable.b(Event(true))
    loadObservable.b(Event(true))
    val res = withContext(dispatcher()) { payWithBalanceResource(orderNo) }
    // Loading flags are cleared on both branches. A successful result with null data posts no
    // pay result.
    if (res.isSuccess) {
        loadEnableObservable.b(Event(false))
        loadObservable.b(Event(false))
        res.data?.let { payResultObservable.b(Event(it)) }
    } else {
        loadEnableObservable.b(Event(false))
        loadObservable.b(Event(false))
        errorResultObservable.b(Event(ErrorResult(0, res.message)))
    }
}
