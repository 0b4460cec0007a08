/*
 * Holds one video's data as read by Gson, with each JSON key fixed by @SerializedName. Every
 * parameter has a default, so Kotlin adds a no-argument constructor, and keys missing from the
 * JSON keep those defaults.
 */
package com.brimeto.android.ui.home.fdtok

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class FdtokVideoInfo(
    //是否已经点赞
    @SerializedName("canCancelLike")
    var liked: Boolean? = false,
    //当前的点赞数
    @SerializedName("likeCount")
    var likeCount: String? = "",
    //视频时长
    @SerializedName("materialDuration")
    val materialDuration: String? = "",
    //视频高
    @SerializedName("materialHeight")
    val materialHeight: Int = 0,
    //视频id
    @SerializedName("materialId")
    val materialId: String? = "",
    //视频封面图
    @SerializedName("materialThumb")
    val materialThumb: String? = "",
    //视频链接
    @SerializedName("materialUrl")
    val materialUrl: String? = "",
    //视频宽
    @SerializedName("materialWidth")
    val materialWidth: Int = 0,
    val fullUrl: String? = null
) : Serializable
