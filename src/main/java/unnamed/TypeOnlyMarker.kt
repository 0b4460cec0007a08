/*
 * Marks type usages only and is retained at runtime, so reflection can see it.
 */
package unnamed

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
@AnnotationClassOnly
@MustBeDocumented
annotation class TypeOnlyMarker
