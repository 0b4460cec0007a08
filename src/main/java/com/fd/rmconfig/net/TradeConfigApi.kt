/*
 * Declares the Retrofit GET call for the customer common config, whose response is the
 * CCCommonConfig model.
 */
package com.fd.rmconfig.net

import com.fd.rmconfig.model.CCCommonConfig
import unnamed.Resource
import retrofit2.http.Query
import retrofit2.http.GET

interface TradeConfigApi {

    companion object {

        const val customerCenterGroup = "dwp.customerCenter"

        const val apiVersion = "1"
    }

    /**
     * With the constants the path becomes gw/dwp.customerCenter.customerCommonConfig/1; all four
     * flags default to true, so a bare commonConfig() asks for every section.
     */
    @GET("gw/${customerCenterGroup}.customerCommonConfig/$apiVersion")
    fun commonConfig(
        @Query("withEmailSuffixSuggest")
        withEmailSuffix: Boolean = true,
        // 地址填写增强
        @Query("withAddressGuide")
        withAddressGuide: Boolean = true,

        // 地址填写增强（地理位置）Google经纬度获取方式
        @Query("withAddressGeoGuide")
        withAddressGeoGuide: Boolean = true,

        @Query("withCartAbTag")
        withCartTag: Boolean = true,

    ): Resource<CCCommonConfig>
}
