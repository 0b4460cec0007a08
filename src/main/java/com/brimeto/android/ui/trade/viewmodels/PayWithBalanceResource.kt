package com.brimeto.android.ui.trade.viewmodels

import com.drabebex.android.base.netclient.repository.Resource
import com.brimeto.android.ui.trade.api.CancelOrderApi
import com.brimeto.android.ui.trade.model.pay.PayResult

/**
 * Returns the Resource as received; callers check isSuccess and data.
 */
internal suspend fun payWithBalanceResource(orderNo: String): Resource<PayResult> {
    return CancelOrderApi.payWithBalance(orderNo)
}
