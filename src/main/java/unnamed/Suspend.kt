package unnamed

/** Marks the body parameter of a suspending upload call (MediaUploadApi); a marker only, Retrofit skips it. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Suspend
