/*
 * Requests a balance payment for a confirmed order by its order number, sending an empty string
 * when orderNo is null.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.PayResult
import com.fd.mod.trade.repositorys.TradeCenterRepository
import unnamed.NetResult

suspend fun OrderCheckoutVM.payBalanceResource(confirmOrderInfo: ConfirmOrderInfo)
        : NetResult<PayResult> {
    return TradeCenterRepository.payBalance(confirmOrderInfo.orderNo.orEmpty())
}
