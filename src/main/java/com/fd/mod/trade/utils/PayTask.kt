/*
 * Builds a cash payment request from the method code, the order numbers and the extra parameters,
 * sends it on the IO dispatcher, and settles the task with one post per call.
 */
package com.fd.mod.trade.utils

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.model.pay.CashPayRequest
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.PayExtParam
import com.fd.mod.trade.repositorys.TradeCenterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun payTask(
    task: LifeScopeTask<CashPayResult>,
    code: Int,
    orderNoSn: String,
    orderNo: String,
    payExtParam: PayExtParam
) {
    val result = withContext(Dispatchers.IO) {
        val param = CashPayRequest(code, orderNoSn, orderNo, payExtParam)
        TradeCenterRepository.cashPay(param)
    }
    if (!result.isStatusSuccess) {
        // A failure also forwards the response payload, which may be null, so the caller can
        // inspect the server's details.
        task.postError(result.code, result.message, data = result.data)
        return
    }
    val data = result.data
    if (data == null) {
        ErrorReporter.report(10000001, "payment")
        task.postError()
        return
    }
    task.postSuccess(data)
}
