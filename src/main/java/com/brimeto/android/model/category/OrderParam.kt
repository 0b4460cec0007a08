/*
 * Sort direction whose constants Gson reads and writes as "ASC" or "DESC".
 */
package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName

enum class OrderParam {
    @SerializedName("ASC")
    ASC, // 正序
    @SerializedName("DESC")
    DESC // 倒序
}
