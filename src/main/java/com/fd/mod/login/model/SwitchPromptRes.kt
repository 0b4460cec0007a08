/*
 * Both fields are mutable; the defaults mean no popup and no tip text.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class SwitchPromptRes(
    /**
     * 是否展示切换弹窗
     */
    var showPop: Boolean = false,
    /**
     * 当前登录方式提示文案
     */
    var popTip: String? = null
)
