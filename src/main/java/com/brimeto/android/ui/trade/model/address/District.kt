/*
 * Holds one district record read from JSON. Gson fills each annotated field from the key given in
 * its SerializedName. The trailing fields with defaults, from region onward, have no such
 * annotation. Flags such as haveChild, showZipCode and inputDistrict travel with each record. The
 * state field can hold another District, so records can nest. As a data class, equality and
 * hashCode cover every constructor property, including the mutable region and similarity, so
 * changing either changes the hash.
 */
package com.brimeto.android.ui.trade.model.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ApiField

/**
 * Serializable lets a District be passed whole through Java serialization; a non-null
 * identifyControl or state must then be serializable too, or writing fails.
 */
@Keep
data class District(
    @SerializedName("callingCode")
    @ApiField
    @JvmField
    val callingCode: String,
    @SerializedName("createAt")
    @ApiField
    @JvmField
    val createAt: String,
    @SerializedName("haveChild")
    @ApiField
    @JvmField
    val haveChild: Boolean,
    @SerializedName("id")
    @ApiField
    @JvmField
    val id: String,
    @SerializedName("parent")
    @ApiField
    @JvmField
    val parent: String,
    @SerializedName("path")
    @ApiField
    @JvmField
    val path: String,
    @SerializedName("self")
    @ApiField
    @JvmField
    val self: String,
    @SerializedName("value")
    @ApiField
    @JvmField
    val value: String,
    @SerializedName("showAddrDetails")
    @ApiField
    @JvmField
    val showAddrDetails: Boolean,
    @SerializedName("showZipCode")
    @ApiField
    @JvmField
    val showZipCode: Boolean,
    @SerializedName("inputDistrict")
    @ApiField
    @JvmField
    val inputDistrict: Boolean,//是否自己输入区域

    @SerializedName("forceZipcode")
    @ApiField
    @JvmField
    val forceZipcode: Boolean,
    @SerializedName("identifyControl")
    @ApiField
    @JvmField
    val identifyControl: IdentifyControl,

    @SerializedName("franceZipCodeList")
    @ApiField
    @JvmField
    val franceZipCodeList: Boolean,
    @SerializedName("showFranceDivisionUi")
    @ApiField
    @JvmField
    val showFranceDivisionUi: Boolean,
    @SerializedName("showLandmark")
    @ApiField
    @JvmField
    val showLandmark: Boolean,

    var region: String? = "", // 所属区域
    val localValue: String? = null, // 本地化值
    val mainName: String? = null,
    val imgUrl: String? = null,
    val state: District? = null,

    var similarity: Float = 0.0f

) : Serializable
