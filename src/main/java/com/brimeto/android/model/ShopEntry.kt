/*
 * A shop's link and description, exposed to Java as public fields through @JvmField.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

data class ShopEntry(
    @SerializedName("link") @JvmField @ApiField val link: String? = "",
    @SerializedName("desc") @JvmField @ApiField val desc: String? = ""
)
