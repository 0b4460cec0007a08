/*
 * Checks a payment by its number on the IO dispatcher and settles the task with one post: the
 * server's code and message, a bare error, or the payload.
 */
package com.fd.mod.trade.utils

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.repositorys.TradeCenterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkPaymentTask(task: LifeScopeTask<NewCheckPayInfo>, payNo: String) {
    val result = withContext(Dispatchers.IO) {
        TradeCenterRepository.checkPay(payNo)
    }
    if (!result.isStatusSuccess) {
        task.postError(result.code, result.message)
        return
    }
    val data = result.data
    // A successful status without a payload still counts as an error.
    if (data == null) {
        ErrorReporter.report(10000001, "payment")
        task.postError()
        return
    }
    task.postSuccess(data)
}
