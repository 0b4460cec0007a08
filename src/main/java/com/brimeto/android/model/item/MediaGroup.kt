/*
 * Holds one named set of item media URLs read by Gson from the keys materialType, materialUrls,
 * name and videosCover; mutable fields outside the constructor hold the cover size and a chosen
 * SKU image.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName
import unnamed.ApiField
import java.io.Serializable

// Item 详情页面视频和图片类
data class MediaGroup(
    @JvmField
    @ApiField
    @SerializedName("materialType")
    val type: MediaType = MediaType.IMG,
    @JvmField
    @ApiField
    @SerializedName("materialUrls")
    val data: List<String> = emptyList(),
    @JvmField
    @ApiField
    @SerializedName("name")
    val name: String = "",
    @JvmField
    @ApiField
    @SerializedName("videosCover")
    val videosCover: List<String> = emptyList()
) : Serializable {
    //视频封面比例
    var height: Int = 0
    var width: Int = 0
    var skuImg: String? = null //选中sku的主图

    // 有 skuImg 时把它放在最前面并去重
    fun getList(): List<String> {
        return if (skuImg.isNullOrBlank()) {
            data
        } else {
            // With skuImg "a" and data ["b","a"], the result is ["a","b"], because distinct keeps
            // the first occurrence.
            arrayListOf(skuImg ?: "").apply { addAll(data) }.distinct()
        }
    }
}
