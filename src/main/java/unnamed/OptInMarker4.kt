/*
 * Marks APIs that callers must explicitly opt in to before using.
 */
package unnamed

import kotlin.RequiresOptIn

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
@SinceKotlin("2.2")
public annotation class OptInMarker4
