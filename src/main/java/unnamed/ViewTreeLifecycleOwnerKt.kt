/*
 * Stores a LifecycleOwner in a view tag and finds the nearest one by walking up from a view
 * through its View parents. A child therefore inherits its closest ancestor's owner, and the
 * search returns null when it reaches a parent that is not a View.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

@JvmName("set")
fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    setTag(ResourceIds.Id.view_tree_lifecycle_owner, lifecycleOwner)
}

@JvmName("get")
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    var currentView: View? = this
    while (currentView != null) {
        val lifecycleOwner = currentView.getTag(ResourceIds.Id.view_tree_lifecycle_owner) as? LifecycleOwner
        if (lifecycleOwner != null) return lifecycleOwner

        val parent = currentView.parent
        currentView = parent as? View
    }
    return null
}
