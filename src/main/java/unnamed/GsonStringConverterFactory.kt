package unnamed

import com.google.gson.internal.Primitives
import retrofit2.Converter
import retrofit2.Retrofit

import com.google.firebase.annotations.PublicApi

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson backed string converter factory. Primitive types and parameters annotated with
 * [Unwrapped] are skipped; `String` parameters are skipped as well when they are annotated
 * with [Raw] or [Json], or when [primitiveIncludeString] is set.
 */
internal class GsonStringConverterFactory private constructor(
    private val gson: Gson,
    private val primitiveIncludeString: Boolean = false
) : Converter.Factory() {

    companion object {
        @PublicApi
        @JvmStatic
        fun create(gson: Gson, includeString: Boolean = false): Converter.Factory {
            return GsonStringConverterFactory(gson, includeString)
        }
    }


    /**
     * Returning null skips the parameter, as the class comment describes.
     */
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // Only a raw Class can match here, so parameterized types continue to the checks below.
        if(type is Class<*> && (type.isPrimitive || Primitives.isWrapperType(type))) {
            return null
        }
        // Unwrapped skips any type, while Raw, Json and the include flag skip only exactly String.
        if(annotations.firstOrNull { it.annotationClass == Unwrapped::class } != null
            || ((annotations.firstOrNull{ it.annotationClass == Raw::class } != null
                    || annotations.firstOrNull{ it.annotationClass == Json::class } != null
                    || primitiveIncludeString)
                && type == String::class.java)
        )  {
            return null
        }
        // A new serializer is created for each lookup.
        return GsonSerializer(gson)
    }
}
