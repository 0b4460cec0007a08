/*
 * One page of results mapped by Gson, holding the page number, page size, total, page total and
 * the items of type T. Every field defaults to zero or an empty list.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

data class PageData<T>(
    @SerializedName("page")
    @field:Keep
    @JvmField
    val page: Int = 0,
    @SerializedName("pageSize")
    @field:Keep
    @JvmField
    val pageSize: Int = 0,
    @SerializedName("total")
    @field:Keep
    @JvmField
    val total: Int = 0,
    @SerializedName("pageTotal")
    @field:Keep
    @JvmField
    val pageTotal: Int = 0,
    @SerializedName("data")
    @field:Keep
    @JvmField
    val data: List<T> = listOf(),
)
