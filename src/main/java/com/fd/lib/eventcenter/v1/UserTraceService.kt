/*
 * A Retrofit-style service for user trace uploads, registered under the key USER_TRACE_V1. It
 * offers form-encoded dot data, the JSON dot record that UserTraceHub posts, a GET event log and a
 * GET heartbeat with query parameters.
 */
package com.fd.lib.eventcenter.v1

import com.google.gson.JsonObject
import unnamed.EscapeSignAnnotation
import unnamed.FormEncoded
import retrofit2.http.FieldMap
import unnamed.HttpGet
import retrofit2.http.Body
import unnamed.QueryParams
import unnamed.RetrofitService
import unnamed.Resource
import retrofit2.http.POST

@EscapeSignAnnotation
@RetrofitService(key = "USER_TRACE_V1")
interface UserTraceService {
    @POST("/api/dotData")
    @FormEncoded
    fun dotData(@FieldMap dots: Map<String, String>): Resource<Any>

    @POST("/api/dotRecord")
    fun dotRecord(@Body dots: JsonObject): Resource<Any>

    @Deprecated("只有open app、click hot search用到")
    @HttpGet("/api/log_event")
    fun logEvent(@QueryParams params: Map<String,String>): Resource<Any>

    @HttpGet("/api/eeaf08bc99fb7627b9d429157f2ccb5f")
    fun heartbeat(@QueryParams params: Map<String,String>): Resource<Any>
}
