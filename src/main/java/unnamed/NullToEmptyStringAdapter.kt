/*
 * Gson adapter that reads a string field leniently: null becomes an empty string, a boolean
 * becomes "true" or "false", and other tokens, numbers included, are read with nextString. Writing
 * passes the value through unchanged, null included.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

class NullToEmptyStringAdapter : TypeAdapter<String?>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): String {
        when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                return ""
            }

            JsonToken.BOOLEAN -> {
                return reader.nextBoolean().toString()
            }

            else -> {
                return reader.nextString()
            }
        }
    }
    @Throws(IOException::class)
    override fun write(
        writer: JsonWriter,
        value: String?,
    ) {
        writer.value(value)
    }
}
