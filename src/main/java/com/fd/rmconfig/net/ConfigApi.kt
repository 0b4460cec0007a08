/*
 * Retrofit interface registered under "REMOTE_CONFIG_SERVICE". It posts a map of config keys to
 * JSON bodies and receives RemoteConfigEntity values keyed by name.
 */
package com.fd.rmconfig.net

import com.brimeto.android.model.rmconfig.RemoteConfigEntity
import com.google.gson.JsonObject
import retrofit2.http.Body
import unnamed.Resource
import unnamed.RetrofitService
import retrofit2.http.POST

@RetrofitService(key = "REMOTE_CONFIG_SERVICE")
interface ConfigApi {

    companion object CONSTANTS {
        const val serviceName = "dwp.horizon"
        const val version = "1"
    }


    /**
     * With the constants, the path resolves to "gw/dwp.horizon.batch_config/1".
     */
    @POST("gw/$serviceName.batch_config/$version")
    fun getRemoteConfigs(
        @Body keys: Map<String, JsonObject>,
    ): Resource<Map<String, RemoteConfigEntity>>

}
