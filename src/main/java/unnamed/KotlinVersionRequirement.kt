/*
 * Repeatable, source-only annotation that marks a class, function, property, constructor or type
 * alias as needing a given Kotlin version. version has no default, so every use must supply it.
 * The other values default to error level, language-version kind, an empty message and error code
 * -1.
 */
package unnamed

import kotlin.DeprecationLevel
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.internal.RequireKotlinVersionKind

@CameraXExperimental
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.TYPEALIAS
)
@SinceVersion(version = "1.2")
annotation class KotlinVersionRequirement(
    val errorCode: Int = -1,
    val level: DeprecationLevel = DeprecationLevel.ERROR,
    val message: String = "",
    val version: String,
    val versionKind: RequireKotlinVersionKind = RequireKotlinVersionKind.LANGUAGE_VERSION
)
