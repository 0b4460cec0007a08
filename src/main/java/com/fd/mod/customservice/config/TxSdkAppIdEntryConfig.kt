package com.fd.mod.customservice.config

import androidx.annotation.Keep

/**
 * 腾讯客服sdkAppId配置
 */
@Keep
data class TxSdkAppIdEntryConfig(
    // 腾讯客服-sdkAppId
    val sdkappid: Int? = 0,
)
