package unnamed

import android.view.View

/**
 * Returns the [OnBackPressedDispatcherOwner] set on this view or on the nearest ancestor,
 * or null if none is set.
 */
@JvmName("get")
fun View.getOnBackPressedDispatcherOwner(): OnBackPressedDispatcherOwner? {
    // The search starts at this view, so a tag set here wins over any ancestor's.
    var currentView: View? = this
    while (currentView != null) {
        val tag = currentView.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
        // Tags of another type are skipped and the search keeps climbing.
        if (tag is OnBackPressedDispatcherOwner) {
            return tag
        }
        // A parent that is not a View ends the walk.
        currentView = ViewTreeParents.parentOf(currentView) as? View
    }
    return null
}

/**
 * Sets the [OnBackPressedDispatcherOwner] associated with this view.
 *
 * @param onBackPressedDispatcherOwner the owner stored as a tag on this view.
 */
@JvmName("set")
fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    // Only this view is tagged, and descendants find it through the upward search.
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
