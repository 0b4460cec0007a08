/*
 * Holds only the available, used and expired coupon counts, the same three fields CouponResp
 * carries, without any coupon list.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

data class CouponStat(
        @SerializedName("availableCount") @ApiField @JvmField val availableCount: Int = 0,
        @SerializedName("expiredCount") @ApiField @JvmField val expiredCount: Int = 0,
        @SerializedName("usedCount") @ApiField @JvmField val usedCount: Int = 0
)
