/*
 * Extension on CouponListViewModel that asks CouponApiService to receive a coupon, passing the
 * literal "promoCode" with couponKey, and returns its Resource unchanged.
 */
package com.fd.mod.account.coupon.list

import com.fd.mod.account.coupon.CouponApiService
import com.fd.mod.account.coupon.model.ReceiveCouponDTO
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.Resource

internal suspend fun CouponListViewModel.getReceiveCouponResource(couponKey: String?): Resource<ReceiveCouponDTO?> {
    return ServiceProvider.getService(CouponApiService::class.java).receiveCoupon("promoCode", couponKey)
}
