/*
 * Turns any value into a JSON request body that wraps it under a single key; for example, key
 * "data" and value X give {"data": X}. Gson builds the tree, and the JsonObject adapter writes it
 * through gson.newJsonWriter into an okio Buffer as UTF-8. Those bytes become the body.
 */
package unnamed


import retrofit2.Converter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.OutputStreamWriter
import java.nio.charset.Charset

internal class JsonBodyConverter (private val gson: Gson, private val key: String) : Converter<Any, RequestBody> {
    /**
     * Fetched once per converter and reused for every convert call.
     */
    private val objectAdapter: TypeAdapter<JsonObject> = gson.getAdapter(JsonObject::class.java)

    override fun convert(value: Any): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.add(key, gson.toJsonTree(value))
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF8)
        val jsonWriter = gson.newJsonWriter(writer)
        objectAdapter.write(jsonWriter, jsonObject)
        // Closing flushes the OutputStreamWriter. Without it, buffered characters would not reach
        // the Buffer, and the body could come out empty or cut short.
        jsonWriter.close()

        return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
