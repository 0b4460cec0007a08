/*
 * Declares a gateway service call that POSTs a JSON body to a search endpoint and returns item
 * document data wrapped in Resource.
 */
package com.brimeto.android.ui.home

import com.brimeto.android.model.ItemDocsData
import com.google.gson.JsonObject
import unnamed.ParameterAnnotation
import unnamed.Resource
import unnamed.RetrofitService
import retrofit2.http.POST

@RetrofitService(key = "GW_SERVICE")
interface YepWallApi {
    @POST("gw/dwp.pandora.search/1")
    fun getYepexpressHomeList(@ParameterAnnotation body: JsonObject): Resource<ItemDocsData>
}
