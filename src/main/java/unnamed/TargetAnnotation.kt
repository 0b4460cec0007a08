/*
 * Declares a runtime-retained, documented annotation that can only be placed on annotation classes
 * and carries an array of allowed targets. It is also applied to itself.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@MetaAnnotation
@TargetAnnotation(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class TargetAnnotation(val allowedTargets: Array<AnnotationTarget>)
