/*
 * Gson type token that captures the HashMap<String, Any?> type for deserializing risk maps.
 */
package com.fd.mod.trade

import com.google.gson.reflect.TypeToken

class RiskMapTypeToken : TypeToken<HashMap<String, Any?>>() {
}
