/*
 * Marker annotation for classes that is kept only in source and is not stored in compiled output.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@SinceKotlin("1.6")
annotation class ExperimentalApi9
