/*
 * Marker for whole files, kept in source only.
 */
package unnamed

@Target(AnnotationTarget.FILE)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class FileLevelAnnotation
