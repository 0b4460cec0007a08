package unnamed

import java.lang.reflect.Type

import okhttp3.RequestBody

/**
 * Converter provider that returns a [MultipartUploadConverter] for a parameter annotated with
 * [Annotated] whose type [MediaUploadRequest] can be assigned to, and `null` otherwise.
 */
public class ParamAnnotationConverterFactory : BodyConverter.Provider() {

    /**
     * Returns null unless the annotation is present and the declared type is a Class that
     * MediaUploadRequest is assignable to, so supertypes such as Any also match and parameterized
     * types never do.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: RetrofitClient
    ): BodyConverter<*, RequestBody>? = parameterAnnotations
        .find { annotation -> annotation.annotationClass == Annotated::class }
        .takeIf { annotation -> (type as? Class<*>)?.isAssignableFrom(MediaUploadRequest::class.java) == true && annotation != null }
        ?.let { MultipartUploadConverter() }
}
