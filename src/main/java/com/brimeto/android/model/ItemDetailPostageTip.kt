/*
 * Carries the free-postage tip texts and icon URLs, and every field defaults to an empty string
 * when the class is built in Kotlin without arguments.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each property by its SerializedName key, so renaming a property keeps the JSON
 * mapping intact.
 */
data class ItemDetailPostageTip(
    /**
     * 已含币种的运费信息
     */
    @SerializedName("displayWithCur") val displayWithCur: String = "",
    /**
     * 包邮副文案
     */
    @SerializedName("freePostageTipDesc") val freePostageTipDesc: String = "",
    /**
     * 包邮主要标题icon
     */
    @SerializedName("freePostageTipIcon") val freePostageTipIcon: String = "",
    /**
     * 包邮主要标题
     */
    @SerializedName("freePostageTipTitle") val freePostageTipTitle: String = "",
    /**
     * 包邮服务使用的图标URL
     */
    @SerializedName("freePostageServiceIcon") val freePostageServiceIcon: String = "",
    /**
     * 包邮服务使用的文字描述
     */
    @SerializedName("freePostageServiceInfo") val freePostageServiceInfo: String = ""
)
