/*
 * Holds one customer service link and its label text, both read from JSON.
 */
package com.brimeto.android.model.feedback

import com.google.gson.annotations.SerializedName

data class CustomerServiceLink(
    @SerializedName("link") val link: String? = "",
    @SerializedName("text") val text: String? = ""
)
