package com.fd.mod.customservice.config

import androidx.annotation.Keep

/**
 * 会话列表客户服务入口的配置类
 */
@Keep
data class ConversationEntryConfig(
    // 会话列表客户服务入口开关
    val switch: String? = "",
)
