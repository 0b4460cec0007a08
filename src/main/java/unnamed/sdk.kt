/*
 * Exposes a static a(view) that forwards to hgk.a. Its HIDDEN deprecation keeps Kotlin source from
 * resolving it, while the JVM method stays for compiled callers.
 */
package unnamed

import android.view.View

object sdk {
    @Deprecated(
        "Replaced by View.findViewTreeSavedStateRegistryOwner() from savedstate module",
        replaceWith = ReplaceWith(
            "findViewTreeSavedStateRegistryOwner()",
            "androidx.savedstate.findViewTreeSavedStateRegistryOwner"
        ),
        level = DeprecationLevel.HIDDEN
    )
    @JvmStatic
    fun a(view: View): thg? {
        return hgk.a(view)
    }
}
