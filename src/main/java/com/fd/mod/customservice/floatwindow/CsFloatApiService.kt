/*
 * Declares gateway calls that load a CsFloatConfig and request a UuidEncryptUrlDTO from one path
 * through two overloads.
 */
package com.fd.mod.customservice.floatwindow

import com.alibaba.fastjson.JSONObject
import com.brimeto.android.model.CommonDataResult
import unnamed.ParameterAnnotation
import unnamed.RetrofitService
import unnamed.Resource
import unnamed.Summary
import unnamed.FormField
import retrofit2.http.FormUrlEncoded
import unnamed.GetEndpoint

@RetrofitService(key = "GW_SERVICE")
interface CsFloatApiService {
    /**
     * The pid is fixed in the path, so the call takes no arguments.
     */
    @GetEndpoint("gw/dwp.cheetah.get/1?pid=114982")
    fun fetchConfig(): Resource<CommonDataResult<Any, CsFloatConfig>>

    /**
     * Sends a form-encoded body; code defaults to "6" when the caller omits it.
     */
    @Summary("gw/dwp.odyssey.getOdysseyUrl/1")
    @FormUrlEncoded
    fun getOdysseyUrl(
        @FormField("code") code: String = "6"
    ): Resource<UuidEncryptUrlDTO>

    /**
     * Same path, but the caller builds every parameter in the JSONObject, so no default code
     * applies.
     */
    @Summary("gw/dwp.odyssey.getOdysseyUrl/1")
    fun getOdysseyUrl(
        @ParameterAnnotation params: JSONObject
    ): Resource<UuidEncryptUrlDTO>
}
