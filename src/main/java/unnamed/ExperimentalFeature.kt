/*
 * Opt-in marker annotation; using an API it marks without opting in only raises a warning.
 */
package unnamed

@MustBeDocumented
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING
)
@SinceKotlin("1.4")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalFeature
