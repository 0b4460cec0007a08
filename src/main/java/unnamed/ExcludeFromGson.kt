package unnamed

/** Marks a field that Gson leaves out (AnnotationExclusionStrategy2 skips it). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ExcludeFromGson
