package unnamed

import android.view.View

@JvmName("set")
fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleHost?) {
    setTag(ResourceIds.Id.view_tree_lifecycle_owner, lifecycleOwner)
}

/**
 * Walks from this view up through its parents and returns the nearest tagged owner, or null.
 */
@JvmName("get")
fun View.findViewTreeLifecycleOwner(): LifecycleHost? {
    var currentView: View? = this
    while (currentView != null) {
        val lifecycleOwner = currentView.getTag(ResourceIds.Id.view_tree_lifecycle_owner) as? LifecycleHost
        if (lifecycleOwner != null) return lifecycleOwner

        val parent = ViewParents.parentOf(currentView)
        // A parent that is not a View ends the walk.
        currentView = parent as? View
    }
    return null
}
