/*
 * Marker annotation for functions, properties and constructors, kept in binaries but not at
 * runtime.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR)
annotation class ReportAnnotation
