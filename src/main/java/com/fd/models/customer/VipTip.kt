/*
 * Holds a customer's VIP display data: a VIP flag, fee text, a jump path and two background image
 * URLs.
 */
package com.fd.models.customer

import androidx.annotation.Keep

@Keep
data class VipTip(
    val vipTag: Boolean = false,//是否vip，true是，false不是
    val feeDisplay: String? = null,
    val jumpPath: String? = null,//跳转路径
    val tipsBackgroundUrl: String? = null,
    val headBackgroundUrl: String? = null,

)
