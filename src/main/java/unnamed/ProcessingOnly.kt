/*
 * Marker annotation kept only in source; it is discarded at compilation and invisible at runtime.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
annotation class ProcessingOnly
