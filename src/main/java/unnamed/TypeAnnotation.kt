/*
 * Declares an annotation for type uses, kept in binaries but invisible to reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeAnnotation
