package unnamed

/**
 * Meta-annotation for annotation classes.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
public annotation class MarkerAnnotation
