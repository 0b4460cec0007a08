package com.fd.mod.address

import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.Resource
import unnamed.b07
import unnamed.fxd
import unnamed.lh7

interface CustomServiceApi {

    @lh7
    @fxd("gw/dwp.cscrm.customerlog/1")
    fun customerLog(
        @b07("operationValue") operationValue: Int
    ): Resource<Any?>


    companion object {

        // Path prefix and version of the customer log endpoint.
        const val SERVICE_PATH = "gw/dwp.cscrm"

        const val API_VERSION = "1"

        @JvmStatic
        fun getInstance(): CustomServiceApi {
            // Calls init on every invocation, using the current environment type and the domain
            // configured for this interface.
            return with(ServiceProvider) {
                getIns().init(
                    envType,
                    getDomainConfig(CustomServiceApi::class.java),
                    CustomServiceApi::class.java
                )
            }
        }
    }
}
