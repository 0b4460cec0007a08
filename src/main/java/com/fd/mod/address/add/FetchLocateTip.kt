/*
 * Reads the entry under one fixed key from a map of raw JSON objects and decodes it with Gson into
 * a typed locate-tip result.
 */
package com.fd.mod.address.add

import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.address.AddressLocateTip
import com.google.gson.Gson
import com.google.gson.JsonObject

internal suspend fun fetchLocateTip(map: Map<String, JsonObject>, gson: Gson): CommonDataResult<Any, AddressLocateTip>? {
    return try {
        map["1874"]?.let { gson.fromJson(it, AddressLocateTipType().type) }
    } catch (e: Exception) {
        // A parse failure returns null, the same as a missing key.
        null
    }
}
