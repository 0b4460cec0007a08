/*
 * Pairs an old and a replace ReplaceInfo, both defaulting to null, with ask, cid, newAsk and
 * newReason strings from JSON.
 */
package com.brimeto.android.ui.trade.model

import com.google.gson.annotations.SerializedName

data class ReplaceableInfo(
    @SerializedName("ask") val ask: String? = "",
    @SerializedName("cid") val cid: String? = "",
    @SerializedName("newAsk") val newAsk: String? = "",
    @SerializedName("newReason") val newReason: String? = "",
    @SerializedName("old") val old: ReplaceInfo? = null,
    @SerializedName("replace") val replace: ReplaceInfo? = null
)
