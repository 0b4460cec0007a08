/*
 * Holds one coupon as read from JSON under Gson field names, with dates as LongDate values and a
 * status that defaults to FRESH. getFormatExpire reads status to choose which pair of dates to
 * show. Changing status or the use times on an instance therefore changes its shown range.
 */
package com.brimeto.android.model.item

import com.drabebex.android.base.netclient.util.LongDate
import com.brimeto.android.ui.customservice.utils.DateFormatter
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Coupon(

        @SerializedName("actId")
        val actId: String = "",

        /**
         * 使用条件文案, 比如 : Min.Spend $50
         */
        @SerializedName("conditionText")
        val conditionText: String = "",

        @SerializedName("couponId")
        val couponId: String = "",

        @SerializedName("cutPriceText")
        val cutPriceText: String = "",

        /**
         * 优惠券领取结束时间
         */
        @SerializedName("sendEndTime")
        val sendEndTime: LongDate? = null,

        /**
         * 优惠券领取开始时间
         */
        @SerializedName("sendStartTime")
        val sendStartTime: LongDate? = null,

        @SerializedName("status")
        var status: CouponStatus? = CouponStatus.FRESH,

        /**
         * 优惠券完全失效
         */
        @SerializedName("useEndTime")
        var useEndTime: LongDate? = null,

        /**
         * 优惠券开始生效
         */
        @SerializedName("useStartTime")
        var useStartTime: LongDate? = null
) {
    /**
     * Returns "start - end" in English day-month-year form. A FRESH status shows the send window;
     * any other status, null included, shows the use window. If either date of the chosen pair is
     * null, the result is "".
     */
    fun getFormatExpire(): String {
        try {
            return when (status) {
                CouponStatus.FRESH -> if (sendEndTime != null && sendStartTime != null) {
                    buildString {
                        append(DateFormatter.format(sendStartTime, DateFormatter.Template.STRING_D_M_Y, Locale.ENGLISH))
                        append(" - ")
                        append(DateFormatter.format(sendEndTime, DateFormatter.Template.STRING_D_M_Y, Locale.ENGLISH))
                    }
                } else ""
                else -> if (useEndTime != null && useStartTime != null) {
                    buildString {
                        append(DateFormatter.format(useStartTime, DateFormatter.Template.STRING_D_M_Y, Locale.ENGLISH))
                        append(" - ")
                        append(DateFormatter.format(useEndTime, DateFormatter.Template.STRING_D_M_Y, Locale.ENGLISH))
                    }
                } else ""
            }
        } catch (e: Exception) {
            // If the formatter throws, the whole range is dropped and "" is returned, never a
            // half-built string.
            return ""
        }
    }

    /**
     * Declared in the class body, so equals, hashCode, toString and copy all ignore it.
     */
    var loading : Boolean = false
}
