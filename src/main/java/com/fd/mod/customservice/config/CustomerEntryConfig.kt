package com.fd.mod.customservice.config

import androidx.annotation.Keep

/**
 * 客户服务入口的配置类
 */
@Keep
data class CustomerEntryConfig(

    // 路由分页
    val pageKey: String = "",
    // 跳转链接地址
    val url: String? = "",
    // 入口按钮图标地址
    val icon: String? = "",
    // 入口按钮文案
    val text: String? = "",
    val params: String? = "",
)
