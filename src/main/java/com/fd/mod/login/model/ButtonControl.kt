/*
 * Mutable, nullable button settings; every field defaults to null, so a no-argument construction
 * works.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
 data class ButtonControl(
    var button: String? = null, // 按钮内容
    var desc: String? = null, // 描述
    var extInfo: String? = null, // 额外
    var uri: String? = null // 跳转uri
)
