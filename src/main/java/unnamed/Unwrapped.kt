package unnamed

/** Marks a parameter that Retrofit's own string conversion handles, not Gson. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Unwrapped
