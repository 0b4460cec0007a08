/*
 * Left corner tag with text plus a subscript and its integer height and width. Each JSON key
 * matches its property, and missing values fall back to empty or zero.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

data class LeftCornerTag(
    @SerializedName("text") @JvmField @ApiField val text: String = "",
    @SerializedName("subscript") @JvmField @ApiField val subscript: String = "",
    @SerializedName("subscriptHeight") @JvmField @ApiField val subscriptHeight: Int = 0,
    @SerializedName("subscriptWidth") @JvmField @ApiField val subscriptWidth: Int = 0
)
