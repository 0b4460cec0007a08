package com.brimeto.android.model

import java.io.Serializable

/** One picture of the SKU image page: its url, the attribute value it shows and its place in the list. */
data class SkuImageInfo(
    @JvmField val url: String,
    @JvmField val desc: String,
    @JvmField val index: Int,
) : Serializable
