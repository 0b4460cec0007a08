/*
 * Describes one entry with an action, a target URL, an icon, a title, text to send and an optional
 * fastjson object for extra data.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName

/**
 * Every string defaults to empty and extra defaults to null, so keys absent from the JSON fall
 * back to these values.
 */
@Keep
data class Item(
    @SerializedName("action") val action: String = "",
    @SerializedName("gotoUrl") val gotoUrl: String = "",
    @SerializedName("iconUrl") val iconUrl: String = "",
    @SerializedName("itemTitle") val itemTitle: String = "",
    @SerializedName("sendText") val sendText: String = "",
    @SerializedName("extra") val extra:  JSONObject? = null
)
