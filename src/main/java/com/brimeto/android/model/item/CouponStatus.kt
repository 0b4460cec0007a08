/*
 * Gson reads JSON "0", "1", "2" as FRESH, GETTING, DONE.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

enum class CouponStatus{
    @SerializedName("0")
    FRESH,
    @SerializedName("1")
    GETTING,
    @SerializedName("2")
    DONE;
}
