/*
 * An abstract base carrying a type string whose getter is restricted to the library group.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting

abstract class TypedValue2(
    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @get:VisibleForTesting(otherwise = 3)
    open val type: String,
)
