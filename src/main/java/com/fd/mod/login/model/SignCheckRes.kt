/*
 * Mutable holder of sign type, quick-sign info and a ThirdSign list, each null by default.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class SignCheckRes(
    var signType: String? = null,
    var quickSignInfo: QuickSignInfo? = null,
    var signUpThirdPartyBan: List<ThirdSign>? = null//用户曾经使用过第三方登录方式，现在禁止再用
)
