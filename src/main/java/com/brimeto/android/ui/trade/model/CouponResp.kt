/*
 * Carries one page of coupons from a list request: dataList holds the CouponInfo records, and
 * startPage, pageSize, totalPage and totalCount place that page in the whole result. The three
 * counts split coupons into available, used and expired, and dataList is nullable, so readers must
 * handle a missing list.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

data class CouponResp(
        @SerializedName("availableCount") @ApiField @JvmField val availableCount: Int = 0,
        @SerializedName("dataList") @ApiField @JvmField val dataList: List<CouponInfo>? = null,
        @SerializedName("expiredCount") @ApiField @JvmField val expiredCount: Int = 0,
        @SerializedName("pageSize") @ApiField @JvmField val pageSize: Int = 0,
        @SerializedName("startPage") @ApiField @JvmField val startPage: Int = 0,
        @SerializedName("totalCount") @ApiField @JvmField val totalCount: Int = 0,
        @SerializedName("totalPage") @ApiField @JvmField val totalPage: Int = 0,
        @SerializedName("usedCount") @ApiField @JvmField val usedCount: Int = 0,
        @SerializedName("zebraId") @ApiField @JvmField val zebraId: Int = 0
)
