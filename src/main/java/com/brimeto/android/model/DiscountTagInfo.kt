/*
 * Wraps one optional left-corner tag that Gson parses from the key left_corner_tag.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

data class DiscountTagInfo(
    @SerializedName("left_corner_tag")
    @ApiField
    @JvmField
    val left_corner_tag: LeftCornerTag?
)
