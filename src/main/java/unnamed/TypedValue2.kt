package unnamed

import androidx.annotation.RestrictTo

/**
 * Subclasses supply the type; its getter is restricted to the library group.
 */
abstract class TypedValue2(
    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @get:TestVisible(otherwise = 3)
    open val type: String,
)
