/*
 * Stores a NavigationEventDispatcherOwner as a view tag. Lookup walks up from the view through its
 * parents, including disjoint parents, and returns the nearest tagged owner or null.
 */
package unnamed

import android.view.View
import androidx.core.viewtree.getParentOrViewTreeDisjointParent

/**
 * Get the [NavigationEventDispatcherOwner] associated with this [View] tree,
 * if set.
 */
@get:JvmName("get")
@set:JvmName("set")
var View.navigationEventDispatcherOwner: NavigationEventDispatcherOwner?
    get() {
        var currentView: View? = this
        while (currentView != null) {
            val navigationEventDispatcherOwner = currentView.getTag(
                R.id.view_tree_navigation_event_dispatcher_owner
            ) as? NavigationEventDispatcherOwner
            if (navigationEventDispatcherOwner != null) return navigationEventDispatcherOwner

            val parent = currentView.getParentOrViewTreeDisjointParent()
            // A parent that is not a View, or no parent at all, ends the walk, and the getter
            // returns null.
            currentView = parent as? View
        }

        return null
    }
    set(value) {
        setTag(R.id.view_tree_navigation_event_dispatcher_owner, value)
    }
