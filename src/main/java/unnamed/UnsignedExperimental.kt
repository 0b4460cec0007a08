/*
 * Opt-in marker that may only be placed on annotation classes, so using an annotation class it
 * marks requires opting in. It is kept in compiled binaries.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
@Target(AnnotationTarget.ANNOTATION_CLASS)
@SinceKotlin("1.8")
public annotation class UnsignedExperimental
