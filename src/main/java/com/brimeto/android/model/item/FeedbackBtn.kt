/*
 * Serializable button model mapped from JSON, with nullable display text and type string.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackBtn(
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("type")
    val type: String = ""
) : Serializable
