/*
 * Shared base for home pop-up data: size, image, jump links, coupon id and timing, Serializable so
 * subclasses inherit it.
 */
package com.brimeto.android.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ApiField

@Keep
open class HomePopInfo : Serializable {
    @JvmField
    @ApiField
    var width = 0 // 弹窗宽
    @JvmField
    @ApiField
    var height = 0 // 弹窗高
    @JvmField
    @ApiField
    var img: String? = null //弹窗图片


    @JvmField
    @ApiField
    var union_sign: String? = null // 弹窗跳转链接CTM
    @JvmField
    @ApiField
    var client_url: String? = null // 弹窗跳转链接客户端地址
    @JvmField
    @ApiField
    var ctm: String? = null //弹窗跳转链接h5地址 new协议

    /**
     * Gson fills this from the coupon_id key.
     */
    @JvmField
    @ApiField
    @SerializedName("coupon_id")
    var couponId: String? = null

    @JvmField
    @ApiField
    var created = 0L

    @JvmField
    @ApiField
    var leftTimeSec: Long = 0 // 弹窗显示时间

    // 服务器下发 是否优先展示 1-首位 2-中位
    var priority: String? = null

    // 今日已弹出次数
    var limit = 0

    // 显示间隔 小时
    var interval = 0

    // 优惠券未领取是否展示
    @SerializedName("coupon_unget_showday")
    var showDay = 0
}
