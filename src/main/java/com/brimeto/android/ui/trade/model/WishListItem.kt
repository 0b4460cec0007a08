/*
 * Holds one wish-list entry that Gson maps from JSON through the SerializedName keys. JvmField
 * makes each property a plain field for Java. itemVO is nullable and has no default, so Kotlin
 * callers must pass it.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class WishListItem(
    @JvmField @SerializedName("id") val id: String = "",
    @JvmField @SerializedName("itemId") val itemId: String = "",
    @JvmField @SerializedName("status") val status: Int = 0,
    @JvmField @SerializedName("itemVO") val itemVO: WishListItemVO?,
    @JvmField @SerializedName("wishAdded") val wishAdded: Boolean = false,
    @JvmField @SerializedName("ctm") val ctm: String = "",
    @JvmField @SerializedName("clientUrl") val clientUrl: String = "",
)
