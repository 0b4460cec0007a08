package unnamed

/** Marks a request parameter that the upload suspends on while its body is written. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Suspend
