package com.fd.mod.customservice.config

import androidx.annotation.Keep

/**
 * 退出提示组件的配置类
 */
@Keep
data class QuitComfirmConfig(
    // 退出提示组件开关
    val switch: String? = "",
    // 退出提示组件标题
    val quit_comfirm_text: String? = "",
    // 退出提示组件取消按钮文案
    val negative_btn_text: String? = "",
    // 退出提示组件确认按钮文案
    val positive_btn_text: String? = "",
)
