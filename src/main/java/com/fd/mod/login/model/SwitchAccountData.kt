/*
 * Bundles the find-phone button flag, a trace id and optional account groups.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

/**
 * The trace id defaults to an empty string rather than null, so reads need no null check.
 */
@Keep
data class SwitchAccountData(
    /**
     * 是否展示「我找不到手机」按钮
     */
    var showFindPhoneButton: Boolean = false,
    /**
     * 用于获取手机验证码做参数
     */
    val switchAccountTraceId: String = "",
    val accountGroups: List<AccountGroups>? = null,
)
