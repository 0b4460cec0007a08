package com.fd.rmconfig.net

import com.fd.rmconfig.model.CCCommonConfig
import unnamed.Resource
import unnamed.uaf
import unnamed.zw7

interface TradeConfigApi {

    companion object {

        const val customerCenterGroup = "dwp.customerCenter"

        const val apiVersion = "1"
    }

    /**
     * Resolves to "gw/dwp.customerCenter.customerCommonConfig/1". Every flag defaults to true, so
     * a call with no arguments asks for all config sections.
     */
    @zw7("gw/${customerCenterGroup}.customerCommonConfig/$apiVersion")
    fun commonConfig(
        @uaf("withEmailSuffixSuggest")
        withEmailSuffix: Boolean = true,
        // 地址填写增强
        @uaf("withAddressGuide")
        withAddressGuide: Boolean = true,

        // 地址填写增强（地理位置）Google经纬度获取方式
        @uaf("withAddressGeoGuide")
        withAddressGeoGuide: Boolean = true,

        @uaf("withCartAbTag")
        withCartTag: Boolean = true,

    ): Resource<CCCommonConfig>
}
