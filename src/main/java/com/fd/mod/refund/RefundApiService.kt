/*
 * Declares one gateway GET call, routed under the GW_SERVICE key, that returns a refund risk tip
 * inside a nullable common result.
 */
package com.fd.mod.refund

import retrofit2.http.GET
import com.fd.mod.refund.model.RefundDetectRiskTip
import com.brimeto.android.model.CommonDataResult
import unnamed.Resource
import unnamed.RetrofitService

@RetrofitService(key = "GW_SERVICE")
interface RefundApiService {

    @GET("gw/dwp.cheetah.get/1?pid=124533")
    fun getRefundDetectRiskTip(): Resource<CommonDataResult<Any, RefundDetectRiskTip?>?>
}
