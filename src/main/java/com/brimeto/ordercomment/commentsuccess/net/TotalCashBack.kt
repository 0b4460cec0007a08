/*
 * Cash-back total read by Gson and passed between Android components as a Parcelable, with
 * defaults of zero and empty text.
 */
package com.brimeto.ordercomment.commentsuccess.net

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TotalCashBack(
    @SerializedName("amount")
    val amount: Double = 0.0 ,
    @SerializedName("amountCur")
    val amountCur: String? = "",
    @SerializedName("amountText")
    val amountText: String? = "",
):Parcelable
