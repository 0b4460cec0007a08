package unnamed

/** Marks a String parameter (or an API method's parameters) as JSON text to send as it is. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Json
