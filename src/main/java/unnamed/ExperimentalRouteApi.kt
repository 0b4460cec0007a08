/*
 * Opt-in marker; using annotated APIs without opting in gives a warning, not an error.
 */
package unnamed

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention

@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.9")
annotation class ExperimentalRouteApi
