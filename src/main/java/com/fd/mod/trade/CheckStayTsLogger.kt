/*
 * Sends a stay-duration log event through the customer service API.
 */
package com.fd.mod.trade

import com.fd.mod.trade.serviceapi.CustomServiceApi

/**
 * 埋点投递-驻留时长
 */
internal fun CashPayActivity.checkStayTsLog() {
    CustomServiceApi.getApi().customerLog(202)
}
