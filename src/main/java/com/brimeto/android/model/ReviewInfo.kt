package com.brimeto.android.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 评论相关
 */
@Keep
@Parcelize
data class ReviewInfo(
    val reviewCountFormatted: String? = null,//评论总数 格式化
    val reviewCount: Int,//评论总数
    val rating: Float,//综合评分
    val reviewDetailLink: String? =null,//评论跳转链接

) : Parcelable
