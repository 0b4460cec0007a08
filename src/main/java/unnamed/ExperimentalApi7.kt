/*
 * Opt-in marker annotation: using a declaration marked with it gives a compiler warning unless the
 * caller opts in. The marker is kept in compiled binaries.
 */
package unnamed

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(value = AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@AnnotationClassOnly
public annotation class ExperimentalApi7
