/*
 * Holds one tab's title and key read from JSON. @Parcelize writes only these two constructor
 * properties to a Parcel.
 */
package com.brimeto.android.ui.home.fdtok

import android.os.Parcelable
import com.brimeto.android.model.BaseDceInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemFdtokTabConfig(
    @SerializedName("title")
    val title: String,
    //key类型为String，而不是数字
    @SerializedName("key")
    val key: String
) : BaseDceInfo(), Parcelable
