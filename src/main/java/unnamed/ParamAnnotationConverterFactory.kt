package unnamed

import java.lang.reflect.Type

import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit

/** The upload parameter's marker (MediaUploadApi's name for it). */
typealias Annotated = ParameterMarker

/**
 * Converter provider that returns a [MultipartUploadConverter] for a parameter annotated with
 * [Annotated] whose type [MediaUploadRequest] can be assigned to, and `null` otherwise.
 */
public class ParamAnnotationConverterFactory : Converter.Factory() {

    /**
     * Returns null unless the annotation is present and the declared type is a Class that
     * MediaUploadRequest is assignable to, so supertypes such as Any also match and parameterized
     * types never do.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = parameterAnnotations
        .find { annotation -> annotation is Annotated || annotation is ParameterMarker2 }
        .takeIf { annotation -> (type as? Class<*>)?.isAssignableFrom(MediaUploadRequest::class.java) == true && annotation != null }
        ?.let { MultipartUploadConverter() }
}
