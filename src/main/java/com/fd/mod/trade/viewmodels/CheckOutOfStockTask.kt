/*
 * Checks stock for the checkout items and reports the result through the task's success or error
 * callbacks.
 */
package com.fd.mod.trade.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.model.cart.CartCheckRes
import com.fd.mod.trade.model.cart.StockCheckParam
import com.fd.mod.trade.model.pay.CheckoutItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CartApi

suspend fun LifeScopeTask<CartCheckRes>.checkOutOfStockTask(list: ArrayList<CheckoutItem>) {
    val param = StockCheckParam(list, false)

    // Runs the stock request on the IO dispatcher, then returns to the caller's context.
    val res = withContext(Dispatchers.IO) {
        CartApi.checkStock(param)
    }
    if (!res.isStatusSuccess) {
        postError(res.code, res.message)
        return
    }
    val data = res.data
    // A success status with no body is still reported as an error, with no code or message.
    if (data == null) {
        postError()
        return
    }
    postSuccess(data)
}
