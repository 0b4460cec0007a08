/*
 * Gson maps the error_code and error_message JSON keys onto these nullable fields.
 */
package com.selviren.mobile.sdk.core.io.common

import com.google.gson.annotations.SerializedName

data class NetworkErrorResponse(
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?
)
