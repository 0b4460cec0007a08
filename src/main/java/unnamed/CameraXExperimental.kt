package unnamed

import kotlin.annotation.AnnotationTarget

/**
 * Applies only to annotation classes and is kept at runtime, so reflection can see it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class CameraXExperimental
