/*
 * Declares one POST endpoint for receiving a coupon. It sends the resource type and id as the
 * fields resourceType and resourceId, and returns a typed success payload.
 */
package com.fd.mod.person

import com.brimeto.android.model.ReceiveCouponSuccessData
import unnamed.ApiResponse
import unnamed.FieldName
import unnamed.Post
import unnamed.RetrofitService
import unnamed.Summary

@RetrofitService(
    key = "GW_SERVICE"
)
interface PersonApiService {



    @Summary("gw/dwp.carnival.receiveCoupon/1")
    @Post
    fun receiveCoupon(
        @FieldName("resourceType") resourceType: String,
        @FieldName("resourceId") resourceId: String,
    ): ApiResponse<ReceiveCouponSuccessData>


}
