/*
 * Gives typed access to the cate_row layout: its ConstraintLayout root and its Flow helper, whose
 * id is barrier. The bind method finds the Flow by id and fails at once if it is missing. Both
 * inflate methods inflate the layout and then go through bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout cate_row: the views that its users read, found by id. */
public final class CateRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Flow barrier;

    /**
     * Takes views that are already found; the layout inflate methods and bind are the usual ways
     * to get them.
     */
    public CateRowBinding(@NonNull ConstraintLayout rootView, @NonNull Flow barrier) {
        this.rootView = rootView;
        this.barrier = barrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CateRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CateRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.fd.lib.common.R.layout.cate_row, parent, false);
        // Passing attachToParent as true needs a parent that is not null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CateRowBinding bind(@NonNull View rootView) {
        int id;
        id = com.fd.lib.common.R.id.barrier;
        // Searches only the root's direct children for the Flow, not the root itself.
        Flow barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
            // The thrown message names the missing view by its resource name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new CateRowBinding((ConstraintLayout) rootView, barrier);
    }
}
