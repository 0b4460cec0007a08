/*
 * Holds a cash-back amount, its currency and an optional format template, read from JSON by Gson
 * and passed between Android components.
 */
package com.brimeto.ordercomment.writecomment.net

import android.os.Parcelable
import com.fd.mod.trade.CurFormatTemplate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters have defaults, so JSON keys that are missing stay as empty strings or null.
 */
@Parcelize
data class TotalCashBack(
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("amountCur")
    val amountCur: String = "",
    @SerializedName("template")
    val template: CurFormatTemplate?=null
) : Parcelable
