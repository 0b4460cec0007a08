/*
 * Holds price strings. Only displayWithCur has an explicit key; the others match by property name.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName

data class WishListPrice(
    val currency : String = "",
    val display : String = "",
    @SerializedName("displayWithCur")
    val displayWithCur : String= "",
)
