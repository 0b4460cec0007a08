/*
 * Describes one attribute group: type holds a companion code, list holds its SkuValue choices, and
 * nvalue holds key-value pairs read from the nValue key; it is both Parcelable and Serializable.
 */
package com.brimeto.android.model

import android.os.Parcelable
import com.fd.models.KeyValue
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import unnamed.ApiField

@Parcelize
data class SkuAttr(
    @SerializedName("title")
    @JvmField
    @ApiField
    var title: String? = null,
    @SerializedName("subTitle")
    var subTitle: String? = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("nValue")
    @JvmField
    @ApiField
    var nvalue: ArrayList<KeyValue>? = ArrayList(),
    @JvmField
    @ApiField
    var list: ArrayList<SkuValue> = ArrayList()
): Parcelable, Serializable{

    /**
     * Codes for type; its default 0 matches TYPE_COLOR.
     */
    companion object{
        const val TYPE_COLOR = 0

        const val TYPE_SIZE =1

        const val TYPE_MOQ = -999
    }
}
