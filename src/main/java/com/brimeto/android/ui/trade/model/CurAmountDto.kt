/*
 * Holds one currency's amount entry read from JSON by Gson, with each field bound to the key in
 * its SerializedName and given an empty or zero default.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

 /**
  * discountAmountText has neither ApiField nor JvmField, so Java code reads it through a getter,
  * not a field.
  */
 data class CurAmountDto(
    /**
     * 币种
     */
    @SerializedName("currency") @ApiField @JvmField val currency: String = "",
    /**
     * 折扣金额
     */
    @SerializedName("discountAmount") @ApiField @JvmField val discountAmount: String? = null,
    /**
     * 满减金额
     */
    @SerializedName("fullMoney") @ApiField @JvmField val fullMoney: Float = 0.0f,
    /**
     * 当地文本
     */
    @SerializedName("lanText") @ApiField @JvmField val lanText: String = "",
    /**
     * 排序号
     */
    @SerializedName("sortNum") @ApiField @JvmField val sortNum: Int = 0,
    /**
     * 折扣金额文本
     */
    @SerializedName("discountAmountText") val discountAmountText: String = ""
)
