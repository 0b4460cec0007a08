/*
 * Gson deserializer for series docs that takes either a JSON array or a string holding one, and
 * yields an empty list for any other input. A string is trimmed and parsed with JsonParser, and
 * each array element is then handed back to Gson's context as a VideoSeriesItem.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * [VideoSeries.docs] maybe array or JSON-array string
 */
@Keep
internal class VideoSeriesDocsAdapter : JsonDeserializer<List<VideoSeriesItem>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): List<VideoSeriesItem> {
        val arr = when {
            json.isJsonArray -> json.asJsonArray
            json.isJsonPrimitive && json.asJsonPrimitive.isString -> {
                val raw = json.asString.trim()
                // A blank string gives an empty list before any parsing is attempted.
                if (raw.isEmpty()) return emptyList()
                val el = JsonParser.parseString(raw)
                if (!el.isJsonArray) return emptyList()
                el.asJsonArray
            }
            else -> return emptyList()
        }
        return arr.map { item -> context.deserialize<VideoSeriesItem>(item, VideoSeriesItem::class.java) }
    }
}
