package unnamed

/** Marks a String parameter to send as it is, not as JSON. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Raw
