/*
 * Holds the common trade settings returned by TradeConfigApi.commonConfig: email domain
 * suggestions, address guide switches, a city tag switch and the cart AB group.
 */
package com.fd.rmconfig.model

import androidx.annotation.Keep

@Keep
data class CCCommonConfig(
    /**
     * 下发的邮箱后缀建议
     */
    val suggestEmailDomainList: Map<String, List<String>>? = null,

    // 地址填写增强
    val openAddressGuide: Boolean = false,

    // 地址填写增强（地理位置）Google经纬度获取方式
    val openAddressGeoGuide: Boolean = true,

    // 城市选择列表新增标签信息
    val citySearchTag: Boolean = false,

    /**
     * 下发的购物车页面AB分组信息： "a": 切换前购物车，"b"：切换后新版本
     */
    val cartRefactorAbTag: String? = "a",
)
