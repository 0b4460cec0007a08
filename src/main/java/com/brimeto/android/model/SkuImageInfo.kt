package com.brimeto.android.model

import java.io.Serializable

/** The picture of one value of the first sku attribute: its url, the value's name and its index. */
data class SkuImageInfo(
    @JvmField
    val url: String = "",
    @JvmField
    val desc: String = "",
    @JvmField
    val index: Int = 0
) : Serializable
