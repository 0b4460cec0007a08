/*
 * Declares one POST search call that takes a raw Gson JsonObject and parses the reply as
 * SearchResult.
 */
package com.fd.mod.search.net

import com.brimeto.android.model.category.SearchResult
import com.google.gson.JsonObject
import unnamed.ParameterAnnotation
import unnamed.Resource
import retrofit2.http.POST

interface SearchNetApiYep {

    @POST("gw/dwp.pandora.api/1")
    fun searchUrl(@ParameterAnnotation json: JsonObject): Resource<SearchResult>
}
