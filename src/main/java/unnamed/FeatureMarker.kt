/*
 * File-level annotation carrying a name string, retained only in source.
 */
package unnamed

@SinceKotlin("1.2")
@MustBeDocumented
@Target(AnnotationTarget.FILE)
@Retention(AnnotationRetention.SOURCE)
annotation class FeatureMarker(val name: String)
