/*
 * A Retrofit interface for the event service. reportEvent posts an EventReq body with headers that
 * declare deflate content encoding and escape signing.
 */
package com.fd.lib.eventcenter.interfaces

import com.fd.lib.eventcenter.model.EventReq
import com.brimeto.android.di.service.model.RetrofitType
import retrofit2.http.Body
import unnamed.RequestHeaders
import unnamed.RetrofitService
import unnamed.Resource
import retrofit2.http.POST

@RetrofitService(retrofitType = RetrofitType.EVENT_SERVICE)
interface ApiService {
    @POST("/api/v2/dotRecords")
    @RequestHeaders("Content-Encoding:deflate", "escape_sign:true")
    fun reportEvent(@Body req: EventReq) : Resource<Any>
}
