/*
 * Declares an opt-in marker for classes. Code that uses a marked class must opt in explicitly, and
 * the marker is kept in compiled binaries.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RequiresOptIn
@SinceKotlin("1.8")
annotation class OptInMarker3
