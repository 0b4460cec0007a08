/*
 * Stores a ViewModelStoreOwner2 in a view tag and finds the nearest one by walking up from a view
 * through its disjoint parents.
 */
package unnamed

import android.view.View

@JvmName("get")
fun View.findViewModelStoreOwner(): ViewModelStoreOwner2? {
    var currentView: View? = this
    while (currentView != null) {
        (currentView.getTag(ViewTreeIds.Id.view_tree_view_model_store_owner) as? ViewModelStoreOwner2)?.let {
            return it
        }

        // A parent that is not a View, or none, ends the walk with null.
        currentView = currentView.getDisjointParent() as? View
    }
    return null
}

@JvmName("set")
fun View.setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner2?) {
    // Passing null clears the tag, hiding this view's owner from lookups.
    setTag(ViewTreeIds.Id.view_tree_view_model_store_owner, viewModelStoreOwner)
}
