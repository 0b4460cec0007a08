/*
 * Declares one HTTP GET endpoint on the service keyed by the annotation; it returns order cancel
 * reasons inside a common data result.
 */
package com.fd.mod.orders.Apis

import com.fd.mod.orders.models.OrderCancelReason
import com.brimeto.android.model.CommonDataResult
import unnamed.HttpGet
import unnamed.Resource
import unnamed.RetrofitService

@RetrofitService(key = "GW_SERVICE")
interface ZebraApi {

    @HttpGet("gw/dwp.cheetah.get/1?pid=122374")
    fun getCancelReason(): Resource<CommonDataResult<Any, OrderCancelReason>>

}
