/*
 * Stores a Gson JsonElement entity property as JSON text in an ObjectBox column and parses that
 * text back when the entity is loaded.
 */
package com.brimeto.android.di.service.store

import com.drabebex.android.base.netclient.util.GsonHolder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import io.objectbox.converter.PropertyConverter

class JsonPropertyConverter : PropertyConverter<JsonElement, String> {
    val parser = JsonParser()

    override fun convertToDatabaseValue(entityProperty: JsonElement?): String {
        return GsonHolder.getGson().toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): JsonElement {
        // A null column reads back as JsonNull, so the entity never gets a null property.
        if (databaseValue == null) return JsonNull.INSTANCE
        return parser.parse(databaseValue)
    }
}
