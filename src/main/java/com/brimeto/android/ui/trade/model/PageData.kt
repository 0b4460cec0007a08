package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName
import unnamed.EmptyArray

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor and Gson leaves 0 or an empty
 * list for absent keys.
 */
data class PageData<T>(
    @SerializedName("page")
    @field:EmptyArray
    @JvmField
    val page: Int = 0,
    @SerializedName("pageSize")
    @field:EmptyArray
    @JvmField
    val pageSize: Int = 0,
    @SerializedName("total")
    @field:EmptyArray
    @JvmField
    val total: Int = 0,
    @SerializedName("pageTotal")
    @field:EmptyArray
    @JvmField
    val pageTotal: Int = 0,
    @SerializedName("data")
    @field:EmptyArray
    @JvmField
    val data: List<T> = listOf(),
)
