/*
 * Gives typed access to the six child views of layout flex_cate_entry_style_a and to its
 * ConstraintLayout root. inflate creates the view tree without attaching it, attaches it only on
 * request, then hands the root to bind. bind looks up each id in turn and throws a
 * NullPointerException at the first missing view, before any binding is built.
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

/** View binding of layout flex_cate_entry_style_a: the views that its users read, found by id. */
public final class FlexCateEntryStyleABinding implements ViewBinding {
    /**
     * The root itself, returned by getRoot; bind gets it by cast, not by lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final ImageView labelImage;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final View coverLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final View coverRight;

    /**
     * Public, so a caller holding views it already found can build the binding without any lookup.
     */
    public FlexCateEntryStyleABinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelTitle, @NonNull ImageView labelImage, @NonNull ImageView imageLeft, @NonNull View coverLeft, @NonNull ImageView imageRight, @NonNull View coverRight) {
        this.rootView = rootView;
        this.labelTitle = labelTitle;
        this.labelImage = labelImage;
        this.imageLeft = imageLeft;
        this.coverLeft = coverLeft;
        this.imageRight = imageRight;
        this.coverRight = coverRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexCateEntryStyleABinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to be read against, so
        // the caller sets layout params when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexCateEntryStyleABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout's own root and bind can cast it.
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(com.fd.lib.common.R.layout.flex_cate_entry_style_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexCateEntryStyleABinding bind(@NonNull View rootView) {
        // One id variable is reused, so each error message reports the id whose lookup just
        // failed.
        int id;
        id = com.fd.lib.common.R.id.label_title;
        // findChildViewById searches the children of rootView and their descendants, never
        // rootView itself.
        TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
        if (labelTitle == null) {
            // getResourceName turns the int id into its resource name, so the message names the
            // missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.label_image;
        ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
        if (labelImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.image_left;
        ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
        if (imageLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.cover_left;
        View coverLeft = ViewBindings.findChildViewById(rootView, id);
        if (coverLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.image_right;
        ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
        if (imageRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fd.lib.common.R.id.cover_right;
        View coverRight = ViewBindings.findChildViewById(rootView, id);
        if (coverRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        return new FlexCateEntryStyleABinding((ConstraintLayout) rootView, labelTitle, labelImage, imageLeft, coverLeft, imageRight, coverRight);
    }
}
