/*
 * Declares a POST endpoint on the Retrofit service keyed GW_SERVICE that sends a JSON body and
 * returns a Resource wrapping FParam.
 */
package com.brimeto.android.util

import com.brimeto.android.model.FParam
import com.google.gson.JsonObject
import retrofit2.http.Body
import unnamed.Resource
import unnamed.RetrofitService
import retrofit2.http.POST

@RetrofitService(key = "GW_SERVICE")
interface AffHomeCoreApiService {

    /**
     * 获取用户f码接口
     */
    @POST(
        "gw/dwp.aff-home-core.getUserF/1"
    )
    fun getUserF(
        @Body json: JsonObject
    ): Resource< FParam>
}
