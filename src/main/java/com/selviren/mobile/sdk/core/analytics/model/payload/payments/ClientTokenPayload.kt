/*
 * Holds nullable session, country and merchant fields that Gson maps to the snake_case JSON keys
 * given by SerializedName.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.payments

import com.google.gson.annotations.SerializedName

internal data class ClientTokenPayload(
    @SerializedName("session_id")
    val sessionId: String?,
    @SerializedName("purchase_country")
    val purchaseCountry: String?,
    @SerializedName("merchant_name")
    val merchantName: String?
)
