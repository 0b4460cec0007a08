package com.fd.mod.trade

import com.fd.mod.trade.serviceapi.CustomServiceApi

/**
 * Custom Service Log - 201
 */
internal fun CheckStayTsCoroutine() =
    CustomServiceApi.getApi().customerLog(201)
