/*
 * Converts a Gson JsonElement to and from a string column for ObjectBox. Writing serializes with
 * the shared FdGson instance, and reading parses with the single JsonParser held by each
 * converter.
 */
package com.brimeto.android.netclient.stat

import com.drabebex.android.base.netclient.util.FdGson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import io.objectbox.converter.PropertyConverter

/**
 * Stores a Gson JsonElement in ObjectBox as its JSON string.
 */
class JsonPropertyConverter : PropertyConverter<JsonElement, String> {
    val parser = JsonParser()

    override fun convertToDatabaseValue(entityProperty: JsonElement?): String {
        return FdGson.gson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): JsonElement {
        // A null column reads back as JsonNull.INSTANCE, so the entity property is never null.
        if (databaseValue == null) return JsonNull.INSTANCE
        return parser.parse(databaseValue)
    }
}
