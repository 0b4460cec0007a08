/*
 * File-level annotation kept only in source, so reflection cannot read it at run time.
 */
package unnamed

@Target(AnnotationTarget.FILE) @Retention(AnnotationRetention.SOURCE)
annotation class FileMarker
