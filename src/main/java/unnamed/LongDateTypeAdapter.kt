/*
 * A Gson adapter that reads a JSON number as a LongDate and writes a LongDate back as its time
 * value, passing JSON null through on read.
 */
package unnamed

import com.drabebex.android.base.netclient.util.LongDate
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LongDateTypeAdapter : TypeAdapter<LongDate>() {
    override fun read(`in`: JsonReader): LongDate? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        }

        try {
            val timestamp = `in`.nextLong()
            // Values above the threshold are kept as milliseconds and smaller ones are multiplied
            // by 1000. For example, 1700000000 becomes 1700000000000, while 1700000000000 is
            // unchanged.
            return LongDate(if (timestamp > 1000000000000L) timestamp else timestamp * 1000)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    override fun write(out: JsonWriter, value: LongDate?) {
        // A null value is written as 0, which reads back as LongDate(0) rather than null.
        out.value(value?.time ?: 0L)
    }

}
