package unnamed

/** Marks an API call whose answer is read as it comes, whatever its shape. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseType
