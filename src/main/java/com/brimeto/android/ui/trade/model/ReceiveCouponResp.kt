/*
 * Models the coupon-receiving response read by Gson: title, description, button text, top and
 * bottom images, background colours and a coupon list, each with an empty default.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

/**
 * bgColor is a list, so more than one colour string can be sent.
 */
data class ReceiveCouponResp(
    /**
     * 背景颜色
     */
    @SerializedName("bgColor") @ApiField @JvmField val bgColor: List<String> = ArrayList(),
    /**
     * 底部图片
     */
    @SerializedName("bottomImg") @ApiField @JvmField val bottomImg: String = "",
    /**
     * 按钮文字
     */
    @SerializedName("btnText") @ApiField @JvmField val btnText: String = "",
    /**
     * 优惠券列表
     */
    @SerializedName("couponList") @ApiField @JvmField val couponList: List<CouponInfo> = emptyList(),
    /**
     * 描述
     */
    @SerializedName("desc") @ApiField @JvmField val desc: String = "",
    /**
     * 标题
     */
    @SerializedName("title") @ApiField @JvmField val title: String = "",
    /**
     * 顶部图片
     */
    @SerializedName("topImg") @ApiField @JvmField val topImg: String = ""
)
