/*
 * Pays an order from balance on the IO dispatcher, then posts either the error with its payload or
 * the result to the task.
 */
package com.fd.mod.trade.utils

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.model.pay.PayResult
import com.fd.mod.trade.repositorys.TradeCenterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun payWithBalanceTask(task: LifeScopeTask<PayResult>, orderNo: String) {
    val result = withContext(Dispatchers.IO) {
        TradeCenterRepository.payBalance(orderNo)
    }
    if (!result.isStatusSuccess) {
        task.postError(result.code, result.message, data = result.data)
        return
    }
    val data = result.data
    // Unlike the other payment calls, a missing payload is not reported here.
    if (data == null) {
        task.postError()
        return
    }
    task.postSuccess(data)
}
