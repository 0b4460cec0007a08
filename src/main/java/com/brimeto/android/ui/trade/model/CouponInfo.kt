/*
 * Describes one coupon as carried in JSON, with Gson mapping each annotated property to its
 * @SerializedName key; every parameter has a default, so partial records can be built. Start and
 * end times arrive both as LongDate values and as preformatted strings, which nothing here keeps
 * in step.
 */
package com.brimeto.android.ui.trade.model

import com.drabebex.android.base.netclient.util.LongDate
import com.google.gson.annotations.SerializedName
import unnamed.ApiField

data class CouponInfo(
        @SerializedName("actId") @ApiField @JvmField val actId: Int = 0,
        @SerializedName("curAmountDtoList") @ApiField @JvmField val curAmountDtoList: List<CurAmountDto>? = null,
        @SerializedName("endTime") @ApiField @JvmField val endTime: LongDate = LongDate(0),
        @SerializedName("id") @ApiField @JvmField val id: Int = 0,
        @SerializedName("num") @ApiField @JvmField val num: Int = 0,
        @SerializedName("promCode") @ApiField @JvmField val promCode: String = "",
        @SerializedName("rangeType") @ApiField @JvmField val rangeType: Int = 0,
        @SerializedName("resourceType") @ApiField @JvmField val resourceType: Int = 0,
        @SerializedName("scope") @ApiField @JvmField val scope: Int = 0,
        @SerializedName("scopeText") @ApiField @JvmField val scopeText: String = "",
        @SerializedName("startTimeFmt") @ApiField @JvmField val startTimeFmt: String = "",
        @SerializedName("endTimeFmt") @ApiField @JvmField val endTimeFmt: String = "",
        @SerializedName("startTime") @ApiField @JvmField val startTime: LongDate = LongDate(0),
        @SerializedName("status") @ApiField @JvmField val status: Int = 0,
        @SerializedName("advanceLink") val advanceLink: String? = "",
        val code: String? = null,
        val toEndTime:Long = 0L
)
