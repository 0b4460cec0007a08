/*
 * Marker annotation for fields, kept at runtime so reflection can detect it.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeFieldAnnotation
