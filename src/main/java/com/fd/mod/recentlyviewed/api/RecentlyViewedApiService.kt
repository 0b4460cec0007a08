/*
 * Declares the recently viewed endpoints: a paged GET of the user's trace list, twenty items per
 * page by default, and a POST that edits the trace for given item ids and returns a boolean.
 */
package com.fd.mod.recentlyviewed.api

import com.fd.mod.recentlyviewed.model.RecentlyViewedPageDTO
import unnamed.ApiResponse
import unnamed.Get
import unnamed.ParameterAnnotation
import unnamed.QueryName
import retrofit2.http.POST

interface RecentlyViewedApiService {
    @Get("gw/dwp.item_api.userTraceList/1")
    fun getUserTraceList(
        @QueryName("page") page: Int,
        @QueryName("pageSize") pageSize: Int = 20
    ): ApiResponse<RecentlyViewedPageDTO>

    @POST("gw/dwp.item_api.userTraceEdit/1")
    fun editUserTrace(
        @ParameterAnnotation itemIds: UserTraceEditItemIds
    ): ApiResponse<Boolean>
}
