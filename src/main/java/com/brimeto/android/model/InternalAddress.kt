package com.brimeto.android.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 地址对象定义
 */
@Keep
data class InternalAddress(
        var selectedRegion: String? = null,
        val feedAddressId: String? = null,
        // 首页展示地址
        val homepageLocalDisplayAddressName: String? = null,
        val homeDefaultDisplayAddressName: String? = null,
        val feedDetailDefaultDisplayAddressName: String? = null,
        // 首页物流id
        val homepageSearchLogisticId: String? = null,
        val addressLine: String? = null,
        // ua中location字段
        val userAgentLocationPath: String? = null,
        var externalSource: String? = null
) : Serializable
