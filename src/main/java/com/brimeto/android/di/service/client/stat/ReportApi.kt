/*
 * Declares the Retrofit endpoint that posts a batch of stored report entries, registered under the
 * REPORT_SERVICE key.
 */
package com.brimeto.android.di.service.client.stat

import com.brimeto.android.di.service.store.LocalReportParam
import unnamed.ParamKey
import retrofit2.http.Body
import unnamed.RequestHeaders
import unnamed.Resource
import unnamed.RetrofitService
import retrofit2.http.POST

/**
 * 错误上报
 */
@RetrofitService(key = "REPORT_SERVICE")
interface ReportApi {
    /**
     * Sends the whole list as the body, tagged with the key data; the headers mark it
     * deflate-encoded and set escape_stat and escape_sign to true.
     */
    @POST("api/dotMets")
    @RequestHeaders("Content-Encoding:deflate", "escape_stat:true", "escape_sign:true")
    fun reportError(
        @ParamKey(
            key = "data"
        )
        @Body param: List<LocalReportParam>
    ): Resource<Any?>
}
