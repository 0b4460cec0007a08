/*
 * Source-only annotation for annotation classes, with an open flag and string values.
 */
package unnamed

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class OpenApi(val open: Boolean = false, vararg val value: String)
