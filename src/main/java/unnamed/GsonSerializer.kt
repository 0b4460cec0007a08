/*
 * Retrofit converter that turns any value into a JSON string with the supplied Gson.
 */
package unnamed

import retrofit2.Converter
import com.google.gson.Gson

internal class GsonSerializer(private val gson: Gson) : Converter<Any, String> {
    override fun convert(value: Any): String {
        return gson.toJson(value)
    }
}
