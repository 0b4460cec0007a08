/*
 * Declares a Retrofit interface that posts a form-encoded operationValue to the customer log
 * endpoint; getInstance has ServiceProvider build the implementation.
 */
package com.fd.mod.address

import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.Resource
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CustomServiceApi {

    @FormUrlEncoded
    @POST("gw/dwp.cscrm.customerlog/1")
    fun customerLog(
        @Field("operationValue") operationValue: Int
    ): Resource<Any?>


    companion object {

        // SERVICE_PATH and API_VERSION repeat segments of the customerLog path, but the annotation
        // uses its own literal, not these constants.
        const val SERVICE_PATH = "gw/dwp.cscrm"

        const val API_VERSION = "1"

        @JvmStatic
        fun getInstance(): CustomServiceApi {
            // Creates the service for the current environment and the domain configured for this
            // interface.
            return ServiceProvider.createService(CustomServiceApi::class.java)
        }
    }
}
