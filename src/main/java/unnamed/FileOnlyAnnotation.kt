/*
 * Declares a marker annotation that can be placed only on whole files and is dropped after
 * compilation.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FILE)
@Retention(AnnotationRetention.SOURCE)
annotation class FileOnlyAnnotation
