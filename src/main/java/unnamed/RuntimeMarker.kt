/*
 * Declares a marker annotation with no members that reflection can read at runtime.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker
