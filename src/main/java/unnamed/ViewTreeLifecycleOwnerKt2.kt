/*
 * Looks up the lifecycle owner attached to a view's tree. It is marked deprecated at the hidden
 * level, so Kotlin callers cannot call it.
 */
package unnamed

import android.view.View

// use the androidx.lifecycle library version instead
@Deprecated(
    message = "Replaced by View.findViewTreeLifecycleOwner() from lifecycle module",
    replaceWith = ReplaceWith(
        "findViewTreeLifecycleOwner()",
        "androidx.lifecycle.findViewTreeLifecycleOwner"
    ),
    level = DeprecationLevel.HIDDEN
)
fun findLifecycleOwner(view: View): ViewLifecycleOwner? = ViewTreeLifecycleLookup.get(view)
