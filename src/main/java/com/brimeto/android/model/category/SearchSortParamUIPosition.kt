/*
 * Gson maps the JSON strings "mid" and "list" onto these constants.
 */
package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName

enum class SearchSortParamUIPosition{
    @SerializedName("mid")
    MID,

    @SerializedName("list")
    LIST
}
