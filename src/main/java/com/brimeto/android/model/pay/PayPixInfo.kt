/*
 * Holds Pix payment data: display amount, QR code, tip texts, check interval and flow entries.
 */
package com.brimeto.android.model.pay

import androidx.annotation.Keep

/**
 * Every field defaults to null, so absent values stay null; openTs and expireTs are timestamps.
 */
@Keep
data class PayPixInfo(
    //需要显示的金额
    val displayAmount: String? = null,
    //二维码
    val qrCode: String? = null,
    val icon: String? = null,
    //过期提示
    val expireTips: String? = null,
    //单位秒
    val checkSeconds: Int? = null,
    val content: String? = null,
    val confirmTips: String? = null,
    val exitTips: String? = null,
    //到期时间戳
    val expireTs:Long? = null,
    //开始时间戳
    val openTs:Long? = null,

    val flowList: List<PayPixFlowItem>? = null,
)
