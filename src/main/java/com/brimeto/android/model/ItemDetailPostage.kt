/*
 * Gson maps postage JSON keys onto these fields, and keys absent from the JSON leave the nullable
 * ones null.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

import unnamed.ApiField

class ItemDetailPostage {
    @SerializedName("cur")
    var cur : String? = null
    /**
     * The Kotlin name differs from its JSON key, freePostagePrice.
     */
    @SerializedName("freePostagePrice")
    var postprice : String? = null

    /**
     * 已含币种的运费信息
     */
    @SerializedName("displayWithCur")
    @ApiField
    @JvmField
    var displayWithCur: String = ""
}
