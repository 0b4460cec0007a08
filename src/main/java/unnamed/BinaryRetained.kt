/*
 * Internal marker annotation stored in compiled binaries but hidden from runtime reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
internal annotation class BinaryRetained
