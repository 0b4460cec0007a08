/*
 * One selectable order entry with status, images and description; every field is nullable and
 * defaults to null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

@Keep
data class OrderSelectListItem(
    val action: String? = null,
    val type: String? = null,
    val orderNo: String? = null,
    val orderStatus: String? = null,
    val statusKey: String? = null,
    val images: List<String>? = null,
    val desc: String? = null,
    val realsn: String? = null,
)
