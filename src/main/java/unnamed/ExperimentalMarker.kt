/*
 * Source-only meta-annotation that holds Long values and two Boolean flags, both false by default.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.ANNOTATION_CLASS)
public annotation class ExperimentalMarker(vararg val value: Long, val flag: Boolean = false, val open: Boolean = false)
