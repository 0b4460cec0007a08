/*
 * Converts IM SDK message elements to and from JSON with Gson and handles only text elements; read
 * builds a TextElement from an elementType and textContentBytes pair and reports any other type.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.imsdk.message.MessageBaseElement
import com.tencent.imsdk.message.TextElement
import java.io.IOException

internal class MessageElementTypeAdapter : TypeAdapter<MessageBaseElement?>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): MessageBaseElement? {
        reader.beginObject()
        // Defaults to 0 when elementType is absent, so the empty object that write emits for
        // non-text values falls to the else branch and reads back as null.
        var type = 0
        var textContentBytes: String? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            if ("elementType" == name) {
                type = reader.nextInt()
            } else if ("textContentBytes" == name) {
                // Stays null if the field is missing, and setTextContent then receives null.
                textContentBytes = reader.nextString()
            }
        }
        reader.endObject()
        return when (type) {
            1 -> {
                val textElement = TextElement()
                textElement.setTextContent(textContentBytes)
                textElement
            }
            // 其它类型暂时不支持
            else -> {
                // Reports the unrecognized type, for example 0 for an empty object, and returns
                // null instead of throwing.
                ErrorLog.report("Unknown type: ", type)
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: MessageBaseElement?) {
        // Only TextElement is written with content, as elementType 1, which read turns back into a
        // TextElement; anything else is written as an empty object, which read turns into null.
        if (value is TextElement) {
            out.beginObject()
            out.name("elementType").value(1)
            out.name("textContentBytes").value(value.textContent)
            out.endObject()
        } else { // 其它类型暂时不支持
            out.beginObject()
            out.endObject()
        }
    }
}
