/*
 * Holds the JSON reply to a coupon claim: the new status, a message and the use window. changeFlag
 * sits in the body, so equals ignores it.
 */
package com.brimeto.android.model.item

import com.drabebex.android.base.netclient.util.LongDate
import com.google.gson.annotations.SerializedName

/**
 * 领取结果返回确认
 */
data class CouponReceiveResult(
        @SerializedName("status")
        val status: CouponStatus? = CouponStatus.FRESH,
        @SerializedName("successText")
        val successText: String? = "",
        @SerializedName("useEndTime")
        val useEndTime: LongDate? = null,
        @SerializedName("useStartTime")
        val useStartTime: LongDate? = null) {

    var changeFlag : Boolean = false
}
