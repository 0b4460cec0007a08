/*
 * Mutable Gson model of a promo code; the five Int fields default to zero, and ctm and url default
 * to empty strings.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

class PromoCode {
    @SerializedName("created")
    var created = 0

    @SerializedName("endTime")
    var endTime = 0

    @SerializedName("id")
    var id = 0

    @SerializedName("sort")
    var sort = 0

    @SerializedName("startTime")
    var startTime = 0

    @SerializedName("ctm")
    var ctm: String = ""

    @SerializedName("url")
    var url: String = ""
}
