/*
 * Holds optional address data, including a raw Gson JsonObject for free-form fields, and every
 * field has a default, so it can be built empty.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class LocationAddress(
    val externalSource: String? = null,
    val addressLine: String? = null,
    val externalOrigin: JsonObject? = null,
    val selectedRegion: String? = null,
    var searchStrategy: String? = null,
    val feedAddressId: String? = null,
    val hideLocation: Boolean? = false
)
