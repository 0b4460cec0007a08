/*
 * Holds one item entry as read from JSON by Gson; the first eight properties carry
 * @SerializedName, @JvmField and @ApiField, while siteDomain, siteUrl and webUrl carry none of
 * them.
 */
package com.brimeto.android.ui.item

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.ApiField

@Keep
data class ItemCommonSingleColumnInfo(
    @SerializedName("id")
    @JvmField
    @ApiField
    val id: String = "",
    @SerializedName("itemId")
    @JvmField
    @ApiField
    val itemId: String = "",
    @SerializedName("status")
    @JvmField
    @ApiField
    val status: Int = 0,
    @SerializedName("itemVO")
    @JvmField
    @ApiField
    val itemVO: ItemCommonSingleColumn? = null,
    @SerializedName("wishAdded")
    @JvmField
    @ApiField
    val wishAdded: Boolean = false,
    @SerializedName("ctm")
    @JvmField
    @ApiField
    val ctm: String? = "",
    @SerializedName("clientUrl")
    @JvmField
    @ApiField
    val clientUrl: String? = "",
    @SerializedName("originTag")
    @JvmField
    @ApiField
    val originTag: Boolean = false,

    val siteDomain: String? = null,
    val siteUrl: String? = null,
    val webUrl: String? = null
)
