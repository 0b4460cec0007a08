/*
 * Holds one immutable record of whole-number timing values and of text, image, link and color
 * strings, filled from JSON by Gson and defaulted so that a partial payload still yields an
 * instance.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

import unnamed.ApiField

data class SecKillConfig(
    @SerializedName("created")
    val created: Int = 0,

    @SerializedName("ctm")
    val ctm: String = "",

    @SerializedName("toEndTime")
    val endTime: Int = 0,

    @SerializedName("failImage")
    val failImage: String = "",

    @SerializedName("failNotice")
    val failNotice: String = "",

    @SerializedName("failUrl")
    val failUrl: String = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("sort")
    val sort: Int = 0,

    @SerializedName("toStartTime")
    val startTime: Int = 0,

    @SerializedName("successImage")
    val successImage: String = "",

    @SerializedName("successNotice")
    val successNotice: String = "",

    @SerializedName("successUrl")
    val successUrl: String = "",

    @SerializedName("bannerImg")
    val noStartBannerImg: String = "",

    @SerializedName("endInbannerImg")
    val ingBannerImg: String = "",

    @SerializedName("tips")
    val tips: String = "",

    @SerializedName("timeInfoColor")
    val timeInfoColor: String = "",

    @SerializedName("timeColor")
    val timeColor: String = "",

    @SerializedName("priceColor")
    val priceColor: String = "",

    @SerializedName("mainTips")
    val mainTips: String = "",

    @SerializedName("subTips")
    val subTip: String = "",

    @SerializedName("tipsColor")
    val tipsColor: String = "",

    @SerializedName("startTitle")
    @ApiField
    @JvmField
    val startTitle: String = "",

    @SerializedName("endTitle")
    @ApiField
    @JvmField
    val endTitle: String = "",

    @SerializedName("tipsDetail")
    @ApiField
    @JvmField
    val tipsDetail: String = "",

    @ApiField
    @JvmField
    @SerializedName("tipsTitleImg")
    val tipsTitleImg: String = "",

    @ApiField
    @JvmField
    @SerializedName("tipsBackImg")
    val tipsBgImg: String = "",

    @ApiField
    @JvmField
    @SerializedName("tipsBackLink")
    val tipsBackLink: String = "",

    @ApiField
    @JvmField
    @SerializedName("url")
    val url: String = "",

    @ApiField
    @JvmField
    @SerializedName("statusText")
    val statusText: String = "",

    @ApiField
    @JvmField
    @SerializedName("statusTextColor")
    val statusTextColor: String = "",

    @ApiField
    @JvmField
    @SerializedName("textPic")
    val textPic: String = ""
)
