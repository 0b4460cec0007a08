/*
 * Marks value parameters and types as library-group only; with SOURCE retention, the marker is
 * dropped after compilation.
 */
package unnamed

import androidx.annotation.RestrictTo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
)
internal annotation class LibraryOnlyParameter(
)
