/*
 * Declares through annotations alone which ExpandableListView setter data binding calls for each
 * of four android: event attributes, such as android:onGroupClick going to
 * setOnGroupClickListener.
 */
package unnamed;

import android.widget.ExpandableListView;

import androidx.annotation.RestrictTo;

/**
 * Library scope limits intended use to code inside the same library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
    @BindingMethod(
            attribute = "android:onChildClick",
            method = "setOnChildClickListener",
            type = ExpandableListView.class
    ),
    @BindingMethod(
            attribute = "android:onGroupClick",
            method = "setOnGroupClickListener",
            type = ExpandableListView.class
    ),
    @BindingMethod(
            attribute = "android:onGroupCollapse",
            method = "setOnGroupCollapseListener",
            type = ExpandableListView.class
    ),
    @BindingMethod(
            attribute = "android:onGroupExpand",
            method = "setOnGroupExpandListener",
            type = ExpandableListView.class
    )
})
public class ExpandableListViewBindingAdapter {

}
