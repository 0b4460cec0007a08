/*
 * Declares an annotation for classes, retained in binaries, available since Kotlin 1.3.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
annotation class ExperimentalApi8
