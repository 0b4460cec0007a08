/*
 * Gives typed access to the icon, title and text of layout flex_notice_single, whose root must be
 * a ConstraintLayout. inflate creates the tree detached and optionally adds it to parent. bind
 * fills the fields only when all three ids are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout flex_notice_single: the views that its users read, found by id. */
public final class FlexNoticeSingleBinding implements ViewBinding {
    /**
     * The same view that getRoot returns; bind obtains it by casting rather than by searching.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView text;

    public FlexNoticeSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexNoticeSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexNoticeSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params for
        // that parent without adding the view yet.
        View root = inflater.inflate(com.fd.lib.common.R.layout.flex_notice_single, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature but must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexNoticeSingleBinding bind(@NonNull View rootView) {
        int id;
        id = com.fd.lib.common.R.id.icon;
        // Looks among the descendants of rootView only, not at rootView itself.
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            // getResourceName turns the id into its resource name for the message. The first
            // missing view stops bind.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Throws ClassCastException if the root isn't a ConstraintLayout.
        return new FlexNoticeSingleBinding((ConstraintLayout) rootView, icon, title, text);
    }
}
