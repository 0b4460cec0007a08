package unnamed

/** Marks the image processing entry points of HardwareImageProcessor (a marker; nothing reads it). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class ProcessingApi
