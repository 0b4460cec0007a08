/*
 * A Retrofit converter factory that picks a JSON request-body converter from parameter
 * annotations. ParamKey selects JsonBodyConverter with its key, and ValueParameterMarker selects
 * JsonRequestBodyConverter.
 */
package unnamed


import retrofit2.Converter
import retrofit2.Retrofit
import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody

class JsonBodyConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        var key = ""
        var useObjectWrapper = false
        // A conflict is reported only when the second annotation meets state set by the first. A
        // ParamKey with an empty key followed by the marker passes as the object-wrapper case.
        parameterAnnotations.forEach {
            if(it is ParamKey) {
                key = it.key
                if(useObjectWrapper){
                    valueErrorf("@ObjectWrapper and  @ArrayWrapper must not both exist")
                    return null
                }
            }
            if(it is ValueParameterMarker) {
                if(key.isNotEmpty()) {
                    valueErrorf("@ObjectWrapper and  @ArrayWrapper must not both exist")
                    return null
                }
                useObjectWrapper = true
            }
        }
        return if(key.isNotEmpty()) {
            JsonBodyConverter(gson, key)
        } else if(useObjectWrapper) {
            JsonRequestBodyConverter(gson, key)
        } else {
            // With neither annotation present, null lets Retrofit try its other converter
            // factories.
            null
        }
    }

    companion object {
        @JvmStatic
        fun create(gson: Gson): Converter.Factory {
            return JsonBodyConverterFactory(gson)
        }
    }
}
