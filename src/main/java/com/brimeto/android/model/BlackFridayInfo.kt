package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

/**
 *  black friday 活动所需配置信息
 * */
data class BlackFridayInfo(
    @SerializedName("bg_color")
    var bgColor: String? = null,
    @SerializedName("title_icon")
    var titleIcon: String? = null,

    @SerializedName("inner_bg_color")
    var innerBgColor: String? = null,
    @SerializedName("client_url")
    var clientUrl: String? = null,
    @SerializedName("inner_bg_img")
    var innerBgImg: String? = null,

    @SerializedName("sub_title_bg_color")
    var subTitleBgColor: String? = null,
    @SerializedName("sub_title_color")
    var subTitleColor: String? = null,

    @SerializedName("ctm")
    var ctm: String? = null,

)
