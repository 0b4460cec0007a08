package unnamed

/** Marks a @Url parameter that is already encoded (Retrofit sends a @Url as given); a marker only, Retrofit skips it. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Encoded
