/*
 * Retrofit converter that turns any request value into a JSON body. The value is serialized with
 * Gson, wrapped as the only element of a JSON array, and encoded as UTF-8 bytes.
 */
package unnamed


import retrofit2.Converter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter(private val gson: Gson, private val key: String) :
        Converter<Any, RequestBody> {
    private val arrayAdapter: TypeAdapter<JsonArray>

    @Throws(IOException::class)
    override fun convert(value: Any): RequestBody {
        // The body is a JSON array whose only element is the value
        val jsonArray = JsonArray()
        // For example, a value that serializes to {"a":1} gives the body [{"a":1}].
        jsonArray.add(gson.toJsonTree(value))
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        arrayAdapter.write(jsonWriter, jsonArray)
        // Closing flushes the writer into the buffer. Without it, readByteString could return
        // missing or partial bytes.
        jsonWriter.close()
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
        private val UTF_8 = Charset.forName("UTF-8")
    }

    init {
        // The array adapter is looked up once here and reused on every convert call.
        arrayAdapter = gson.getAdapter(JsonArray::class.java)
    }
}
