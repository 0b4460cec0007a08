/*
 * Hands an order number to the repository's balance payment call and returns its Resource
 * unchanged.
 */
package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.pay.PayResult
import com.fd.mod.trade.repositorys.TradeCenterRepository
import unnamed.Resource

internal suspend fun payWithBalanceResource(orderNo: String): Resource<PayResult> {
    return TradeCenterRepository.payBalance(orderNo)
}
