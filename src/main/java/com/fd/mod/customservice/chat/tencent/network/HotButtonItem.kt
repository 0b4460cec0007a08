/*
 * Describes a hot button: an action, an optional fastjson extra, a title, a goto URL and send
 * text. Its strings default to empty.
 */
package com.fd.mod.customservice.chat.tencent.network

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject

@Keep
data class HotButtonItem(
    val action: String = "",
    val extra: JSONObject? = null,
    val itemTitle: String = "",
    val gotoUrl: String = "",
    val sendText: String = ""
)
