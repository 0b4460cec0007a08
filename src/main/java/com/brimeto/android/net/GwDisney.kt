/*
 * Declares three parameterless coupon endpoints whose paths join servicePath, an operation name
 * and version; each returns its payload wrapped in Resource.
 */
package com.brimeto.android.net

import com.brimeto.android.model.HomeCouponInfo
import com.brimeto.android.ui.trade.model.CouponStat
import com.brimeto.android.ui.trade.model.ReceiveCouponResp
import unnamed.GetRequest
import unnamed.Resource

interface GwDisney {

    /**
     * Both values must be const because they are interpolated into annotation arguments, which
     * accept only compile-time constants.
     */
    companion object {
        const val servicePath = "gw/dwp.disney"
        const val version = "1"
    }

    @GetRequest("$servicePath.couponMeCount/$version")
    fun couponCount(): Resource<CouponStat>

    // 获取首页新用户优惠券信息
    @GetRequest("$servicePath.indexGetNewUserCoupon/$version")
    fun queryNewUserCoupon(): Resource<HomeCouponInfo>

    // 获取首页新用户优惠券
    @GetRequest("$servicePath.indexSendNewUserCoupon/$version")
    fun fetchNewUserCoupon(): Resource<ReceiveCouponResp>
}
