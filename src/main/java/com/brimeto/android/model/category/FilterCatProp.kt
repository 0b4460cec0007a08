package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName

/**
 * 筛选框数据封装
 */
data class FilterCatProp(
        @SerializedName("cats")
        val cats: List<FilterCat> = emptyList(),

        @SerializedName("props")
        val props: List<FilterProp> = emptyList()
)
