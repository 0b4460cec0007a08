/*
 * Gives a view a fallback parent. The getter returns the real parent when there is one, and
 * otherwise a ViewParent stored in a view tag, which the setter writes.
 */
package unnamed

import android.view.View
import android.view.ViewParent

var View.disjointParent: ViewParent?
    get() =
        this.parent ?: getTag(ViewTreeR.id.view_tree_disjoint_parent) as? ViewParent
    set(value) {
        // Only the tag changes; the view's real parent is untouched and still wins in the getter.
        setTag(ViewTreeR.id.view_tree_disjoint_parent, value)
    }
