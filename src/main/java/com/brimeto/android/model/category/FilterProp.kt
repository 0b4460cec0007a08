/*
 * Holds a Gson-read filter property and its values, turning those flagged selected into a request
 * fragment and a display tip.
 */
package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName
import unnamed.RuntimeFieldAnnotation

data class FilterProp(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("propsLimit")
    val propsLimit: Int = 1,

    @SerializedName("propsValue")
    var propsValue: List<PropsValue> = emptyList(),

    @RuntimeFieldAnnotation
    var fold: Boolean = true // 是否折叠
) {

    // 构造请求字符串   1:43,65,87  表示属性id为1,属性值为43,65,87
    fun toParam(): String {
        val selected = propsValue.filter { it.selected }
        if (selected.isEmpty()) {
            // No selected value yields an empty string, not a bare "id:".
            return ""
        }
        // Example: id "1" with values 43 and 87 selected gives "1:43,87".
        return "$id:${selected.joinToString(separator = ",") { it.id }}"
    }

    // 选中项名称组成的提示字符串，以顿号分隔
    fun toTip(): String {
        val selected = propsValue.filter { it.selected }
        return selected.joinToString(separator = "、") { it.name }
    }
}
