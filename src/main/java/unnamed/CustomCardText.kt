package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo

/** The "content" object of a custom chat message's JSON, or null when it has none. */
internal fun MessageInfo.customContent(): JsonObject? = runCatching {
    JsonParser.parseString(String(customElemData, Charsets.UTF_8)).asJsonObject.getAsJsonObject("content")
}.getOrNull()

internal fun JsonObject.stringOf(vararg names: String): String? =
    names.firstNotNullOfOrNull { name -> get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() } }
