/*
 * Declares remote configuration endpoints registered under the REMOTE_CONFIG_SERVICE key. Here
 * servicePath leaves out the gw/ prefix, so each annotation adds it before the method name.
 */
package com.brimeto.android.net

import com.brimeto.android.model.FdUiConfigTmpl
import com.brimeto.fdui.model.TempConfigItem
import com.brimeto.fdui.model.TempVersion
import unnamed.GetRequest
import retrofit2.http.Body
import unnamed.QueryName
import unnamed.Resource
import unnamed.RetrofitService
import retrofit2.http.POST

@RetrofitService(key = "REMOTE_CONFIG_SERVICE")
interface GwHorizon {

    companion object {
        const val servicePath = "dwp.horizon"
        const val version = "1"
    }

    /**
     * Posts a map of TempVersion values by string key as the body and gets back a map of
     * TempConfigItem values by string key.
     */
    @POST("gw/$servicePath.batch_component/$version")
    fun getComponentConfig(
        @Body params: Map<String, TempVersion>
    ): Resource<Map<String, TempConfigItem>>

    /**
     * md5 is nullable while key is required, and both go into the query.
     */
    @GetRequest("gw/$servicePath.config/$version")
    fun getFDUIConfig(@QueryName("key") key: String, @QueryName("md5") md5: String?): Resource<FdUiConfigTmpl>
}
