/*
 * Gives typed access to the container, divider and footer of layout
 * item_wall_flex_index_notice_plus_v2 under a LinearLayout root. inflate builds the tree detached,
 * attaches it on request and hands the root to bind, which must find all three ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout item_wall_flex_index_notice_plus_v2: the views that its users read, found by id. */
public final class FlexIndexNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as LinearLayout, so the view with id container must be one; otherwise the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * divider and footer are plain Views, so any view type satisfies them.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View footer;

    public FlexIndexNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull View divider, @NonNull View footer) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexIndexNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexIndexNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the root's layout params. Attaching is done by hand below, and only when
        // asked.
        View root = inflater.inflate(com.fd.lib.common.R.layout.item_wall_flex_index_notice_plus_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexIndexNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup reuses id, so the thrown message names the id that just failed.
        id = com.fd.lib.common.R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.footer;
        View footer = ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast needs a LinearLayout root, the same view that getRoot returns.
        return new FlexIndexNoticeBinding((LinearLayout) rootView, container, divider, footer);
    }
}
