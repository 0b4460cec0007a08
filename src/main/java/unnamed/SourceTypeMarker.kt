/*
 * Marks type usages only; it is kept in source and dropped from compiled output.
 */
package unnamed

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
@AnnotationClassOnly
@MustBeDocumented
annotation class SourceTypeMarker
