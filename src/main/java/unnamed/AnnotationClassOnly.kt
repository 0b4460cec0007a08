package unnamed

/**
 * Marker that may only be applied to annotation classes.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class AnnotationClassOnly
