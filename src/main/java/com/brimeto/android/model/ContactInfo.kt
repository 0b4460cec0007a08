/*
 * Contact entry holding type, link, icon and text; each is mapped by Gson to its same-named JSON
 * key, marked ApiField and exposed as a plain JVM field.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

data class ContactInfo(
        @SerializedName("type")
        @ApiField
        @JvmField
        val type: String? = "",
        @SerializedName("contactUrl")
        @ApiField
        @JvmField
        val contactUrl: String? = "",
        @SerializedName("icon")
        @ApiField
        @JvmField
        val icon: String? = "",
        @SerializedName("text")
        @ApiField
        @JvmField
        val text: String? = ""
)
