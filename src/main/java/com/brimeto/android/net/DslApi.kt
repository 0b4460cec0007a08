/*
 * Declares one Retrofit POST to gw/dsl.common.<api>/<version>, so commonApi("x", params) posts to
 * gw/dsl.common.x/1. @JvmSuppressWildcards keeps wildcards out of the body's Java type, because
 * Retrofit rejects wildcard parameter types.
 */
package com.brimeto.android.net

import com.google.gson.JsonElement
import unnamed.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Path
import androidx.annotation.NonNull as Required
import unnamed.Resource
import unnamed.ResponseType
import retrofit2.http.POST

interface DslApi {
    @POST("gw/dsl.common.{api}/{version}")
    @ResponseType
    fun commonApi(
        @Path("api") @Required api: String,
        @Body params: @JvmSuppressWildcards Map<String, Map<String, Any>>,
        @Path("version") version: Int = 1
    ): Resource<MutableMap<String, BaseResponse<JsonElement>>>
}
