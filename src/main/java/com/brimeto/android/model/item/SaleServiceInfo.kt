/*
 * Holds one sale-service entry that Gson fills from JSON, accepting alternate key names for title,
 * descriptions and icon, and that Android can pass as a Parcelable or Serializable.
 */
package com.brimeto.android.model.item

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize
import unnamed.ApiField

@Parcelize
data class SaleServiceInfo(
    @SerializedName( "title", alternate = ["phoneTitle"])
    @ApiField
    @JvmField
    val title: String = "",

    @SerializedName("descs", alternate = ["phoneDesc"])
    @ApiField
    @JvmField
    val desc: List<String> = emptyList(),

    @SerializedName("biggerIcon", alternate = ["phoneTitleIcon", "icon"])
    @ApiField
    @JvmField
    val icon: String = "",

    @SerializedName("isTop")
    val isTop:Int = 0,

    @SerializedName("titleIcon")
    val titleIcon:String = "",

    @SerializedName("id")
    val id:String ="",
) :
    Parcelable, Serializable{

    /**
     * Puts each description on its own line, so ["A", "B"] gives "A\nB" and an empty list gives an
     * empty string.
     */
    fun getContent() = desc?.joinToString("\n") { it }

    // Falls back to the big icon when no title icon is set.
    fun getThumbIcon(): String? = if (titleIcon.isNullOrBlank()) icon else titleIcon
}
