/*
 * Declares a type-use annotation that tags a type with a feature flag name.
 */
package unnamed

@MustBeDocumented
@Target(AnnotationTarget.TYPE)
@SinceKotlin("1.1")
annotation class FeatureFlag(
    val name: String,
)
