package unnamed

import kotlin.reflect.KClass

/**
 * Class annotation holding a list of marker annotation classes.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@OptIn(OptInMarker3::class)
@SinceKotlin("2.1")
public annotation class ExperimentalApi10(val markerClass: Array<KClass<out Annotation>>)
