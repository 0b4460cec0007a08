/*
 * Marker annotation for constructors, kept in compiled classes but invisible to reflection.
 */
package unnamed

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
internal annotation class ConstructorAnnotation
