/*
 * Calls the trade center API's quitCashier for an order on the calling thread; exceptions are
 * printed, not rethrown.
 */
package com.fd.mod.trade.utils

import com.fd.mod.trade.serviceapi.TradeCenterApi
import com.brimeto.android.di.service.client.ServiceProvider

fun quitCashierTask(orderNo: String) {
    try {
        ServiceProvider.createService(TradeCenterApi::class.java).quitCashier(orderNo)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
