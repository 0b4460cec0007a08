/*
 * Holds three price strings, each defaulting to empty; only displayWithCur names its JSON key
 * explicitly.
 */
package com.brimeto.android.ui.item

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemCommonSingleColumnPrice(
    val currency: String = "",
    val display: String = "",
    @SerializedName("displayWithCur")
    val displayWithCur: String = ""
)
