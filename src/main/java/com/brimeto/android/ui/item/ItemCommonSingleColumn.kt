/*
 * Holds the title, display image, sold-out and expired flags and price for one single-column item,
 * read from JSON keys that match the field names.
 */
package com.brimeto.android.ui.item

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import unnamed.ApiField

@Keep
data class ItemCommonSingleColumn (
    @SerializedName("title")
    @ApiField
    val title: String = "",
    @SerializedName("displayImg")
    @ApiField
    val displayImg: String = "",
    @SerializedName("soldOut")
    @ApiField
    val soldOut: Boolean = false,
    @SerializedName("expired")
    @ApiField
    val expired: Boolean = false,
    @SerializedName("price")
    @ApiField
    val price: ItemCommonSingleColumnPrice = ItemCommonSingleColumnPrice(),
)
