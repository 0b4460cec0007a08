/*
 * Gson reads and writes each constant by its @SerializedName string.
 */
package com.brimeto.android.ui.trade.model.order

import com.google.gson.annotations.SerializedName

enum class OrderType{
    @SerializedName("PHYSICAL_ORDER")
    PHYSICAL_ORDER,

    @SerializedName("VIRTUAL_ORDER")
    VIRTUAL_ORDER
}
