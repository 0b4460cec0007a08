/*
 * Gson-mapped card scan result holding an id, card number, expiry month and year, and CVV, all as
 * nullable mutable strings.
 */
package com.selviren.mobile.sdk.core.communication

import com.google.gson.annotations.SerializedName

internal data class PgwCardScanResponse(
    @SerializedName("id")
    var id: String?,
    @SerializedName("cardNumber")
    var cardNumber: String?,
    @SerializedName("expiryMonth")
    var expiryMonth: String?,
    @SerializedName("expiryYear")
    var expiryYear: String?,
    @SerializedName("cardCvv")
    var cardCvv: String?
)
