package unnamed

/** Marks an upload parameter whose MediaUploadRequest the multipart upload converter writes. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParameterMarker
