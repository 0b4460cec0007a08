/*
 * Gson-mapped response holding an id and a card scanning enabled flag, both nullable.
 */
package com.selviren.mobile.sdk.core.communication

import com.google.gson.annotations.SerializedName

internal data class PgwCardScanEnabledResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("cardScanningEnabled")
    val cardScanningEnabled: Boolean?
)
