/*
 * Reads the entry under one fixed key from a map of raw JSON objects and decodes it with Gson into
 * a typed save-success-tip result.
 */
package com.fd.mod.address.add

import com.fd.mod.address.model.AddressSaveSuccessTip
import com.brimeto.android.model.CommonDataResult
import com.google.gson.Gson
import com.google.gson.JsonObject

internal suspend fun fetchSaveSuccessTip(map: Map<String, JsonObject>, gson: Gson): CommonDataResult<Any, AddressSaveSuccessTip>? {
    return try {
        map["130842"]?.let { gson.fromJson(it, AddressSaveSuccessTipType().type) }
    } catch (e: Exception) {
        // A parse failure returns null, the same as a missing key, so callers need only a null
        // check.
        null
    }
}
