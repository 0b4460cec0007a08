/*
 * One filter value read by Gson plus two flags; FilterProp's toParam and toTip read only selected,
 * never tempSelected.
 */
package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName
import unnamed.RuntimeFieldAnnotation

data class PropsValue(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",

    @RuntimeFieldAnnotation
    var selected: Boolean = false, // 选中状态

    @RuntimeFieldAnnotation
    var tempSelected: Boolean = false // 临时选中状态
)
