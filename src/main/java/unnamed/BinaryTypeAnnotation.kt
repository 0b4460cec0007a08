/*
 * Marker annotation for type uses, kept in compiled output only.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class BinaryTypeAnnotation
