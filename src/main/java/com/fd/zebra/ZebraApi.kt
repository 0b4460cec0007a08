/*
 * Gateway interface registered under "GW_SERVICE". It fetches one JSON resource by numeric pid, or
 * several at once from a single pids string, returned keyed by string.
 */
package com.fd.zebra

import com.google.gson.JsonObject
import unnamed.GetEndpoint
import unnamed.QueryName
import unnamed.Resource
import unnamed.RetrofitService

@RetrofitService(key = "GW_SERVICE")
interface ZebraApi {

    @GetEndpoint("gw/dwp.cheetah.get/1")
    fun fetchZebraResource(
        @QueryName("pid") pid: Int
    ): Resource<JsonObject>

    @GetEndpoint("gw/dwp.cheetah.mget/1")
    fun fetchMultiZebraResource(
        @QueryName("pids") pids: String
    ): Resource<Map<String, JsonObject>>

}
