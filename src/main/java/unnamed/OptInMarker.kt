/*
 * Source-retained class annotation, marked ExperimentalApi, available since Kotlin 2.2.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@ExperimentalApi
@SinceKotlin("2.2")
public annotation class OptInMarker
