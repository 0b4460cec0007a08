/*
 * Holds one feedback tag that may nest further Tag objects as subtags, mapped by Gson names.
 */
package com.brimeto.android.model.feedback

import com.google.gson.annotations.SerializedName

data class Tag (
    @SerializedName("detail") val detail : String? = "",
    @SerializedName("id") val id : String? = "",
    @SerializedName("subTags") val subTags : List<Tag>? = emptyList()
)
