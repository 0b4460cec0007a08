/*
 * Reads the entry under one fixed key from a map of raw JSON objects and decodes it with Gson into
 * a typed exit-tip result.
 */
package com.fd.mod.address.add

import com.fd.mod.address.model.AddressGuideExitTip
import com.brimeto.android.model.CommonDataResult
import com.google.gson.Gson
import com.google.gson.JsonObject

internal suspend fun fetchExitTip(map: Map<String, JsonObject>, gson: Gson): CommonDataResult<Any, AddressGuideExitTip>? {
    return try {
        map["115338"]?.let { gson.fromJson(it, AddressGuideExitTipType().type) }
    } catch (e: Exception) {
        // A parse failure returns null, the same as a missing key.
        null
    }
}
