package com.fd.mod.trade

import com.fd.mod.trade.serviceapi.CustomServiceApi

// Reports the checkout stay event to the customer service log
fun checkStayTsLog() {
    // Status 201 is sent as-is; the call's result is never checked.
    CustomServiceApi.getApi().customerLog(operationValue = 201)
}
