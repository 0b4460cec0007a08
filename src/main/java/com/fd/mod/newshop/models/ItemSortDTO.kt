/*
 * One sort option for shop items; via SerializedName, the JSON key field fills paramField, and
 * show defaults to 0.
 */
package com.fd.mod.newshop.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemSortDTO(
    val ctm: String? = null,
    @SerializedName("field")
    val paramField: String? = null,
    val icon: String? = null,
    val label: String? = null,
    val order: String? = null,
    val selectIcon: String? = null,
    val show: Int = 0,
    val position: String? = null
)
