/*
 * Gives typed access to the title, image and cover views of layout flex_cate_entry_style_b under
 * its ConstraintLayout root. inflate builds the tree, attaches it only when asked and passes the
 * root to bind, which checks the three ids in order.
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

/** View binding of layout flex_cate_entry_style_b: the views that its users read, found by id. */
public final class FlexCateEntryStyleBBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View cover;

    /**
     * bind calls this only after every lookup has succeeded, so no field is null from there on.
     */
    public FlexCateEntryStyleBBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull ImageView image, @NonNull View cover) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.cover = cover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexCateEntryStyleBBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to size the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexCateEntryStyleBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so a true value with a null parent
        // fails at addView.
        View root = inflater.inflate(com.fd.lib.common.R.layout.flex_cate_entry_style_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexCateEntryStyleBBinding bind(@NonNull View rootView) {
        int id;
        id = com.fd.lib.common.R.id.title;
        // The lookup skips rootView itself and searches only below it.
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            // The first missing id ends binding here, and later ids are not checked.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.cover;
        View cover = ViewBindings.findChildViewById(rootView, id);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Succeeds only when the layout's root is a ConstraintLayout.
        return new FlexCateEntryStyleBBinding((ConstraintLayout) rootView, title, image, cover);
    }
}
