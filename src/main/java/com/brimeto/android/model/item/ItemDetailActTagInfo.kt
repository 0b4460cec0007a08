/*
 * A serializable set of activity tags for the detail page: a tag list, plus one tag for each of
 * two fixed positions, all declared with non-null defaults.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import unnamed.ApiField

data class ItemDetailActTagInfo(
    @JvmField
    @SerializedName("actInfoTagList")
    @ApiField
    val actInfoTagList: List<DetailActInfoTag> = emptyList(),

    /**
     * 右侧标签
     */
    @JvmField
    @SerializedName("rightPosTag")
    @ApiField
    val rightPosTag: DetailActInfoTag = DetailActInfoTag(),

    /**
     * 底部标签
     */
    @JvmField
    @SerializedName("bottomPosTag")
    @ApiField
    val bottomPosTag: DetailActInfoTag = DetailActInfoTag(),
) : Serializable
