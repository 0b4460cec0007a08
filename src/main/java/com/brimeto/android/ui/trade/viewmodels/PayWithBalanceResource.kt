/*
 * Calls CancelOrderApi.payWithBalance for an order number and returns its Resource as is, with no
 * view-model state.
 */
package com.brimeto.android.ui.trade.viewmodels

import unnamed.Resource
import com.brimeto.android.ui.trade.api.CancelOrderApi
import com.fd.mod.trade.model.pay.PayResult

internal suspend fun payWithBalanceResource(orderNo: String): Resource<PayResult> {
    return CancelOrderApi.payWithBalance(orderNo)
}
