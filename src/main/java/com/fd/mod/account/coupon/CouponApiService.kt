/*
 * Declares the gateway calls for the coupon feature: the coupon count, a paged list filtered by
 * status, the coupon dialog resource and coupon claiming. Each call returns a Resource wrapping
 * its model.
 */
package com.fd.mod.account.coupon

import com.fd.mod.account.coupon.model.CouponDialogResourceDTO
import com.fd.mod.account.coupon.model.ReceiveCouponDTO
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.ui.trade.model.CouponResp
import com.brimeto.android.ui.trade.model.CouponStat
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import unnamed.QueryName
import unnamed.RetrofitService
import unnamed.Resource
import unnamed.Summary

@RetrofitService(key = "GW_SERVICE")
interface CouponApiService {
    @GET("gw/dwp.disney.couponMeCount/1")
    fun getCouponCount(): Resource<CouponStat>

    /**
     * The Kotlin parameter page is sent under the query name startPage.
     */
    @GET("gw/dwp.disney.couponMe/1")
    fun getCouponList(
        @QueryName("status") status: Int,
        @QueryName("startPage")page: Int
    ): Resource<CouponResp>

    /**
     * The pid is fixed in the path's query string, so this call takes no arguments.
     */
    @GET("gw/dwp.cheetah.get/1?pid=118883")
    fun getCouponDialogResource(): Resource<CommonDataResult<Any, CouponDialogResourceDTO>>

    /**
     * resourceType and resourceId go as form-encoded body fields. resourceId may be null.
     */
    @Summary("gw/dwp.carnival.receiveCoupon/1")
    @FormUrlEncoded
    fun receiveCoupon(
        @Field("resourceType") resourceType: String,
        @Field("resourceId") resourceId: String?
    ): Resource<ReceiveCouponDTO>
}
