/*
 * Holds typed references to the views of the dialog_pop layout: a ConstraintLayout root, exposed
 * as both rootView and rootContainer, and two ImageViews found by id. The inflate overloads create
 * the layout from resources, optionally add it to a parent, and pass the root to bind, which looks
 * up each child and builds the binding. If a child is absent, bind hands that child's resource
 * name to Preconditions3.fail.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.android.R;

public final class DialogPopBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout rootContainer;

    public DialogPopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                            @NonNull ImageView closeButton, @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
        this.image = image;
        this.closeButton = closeButton;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not turned into LayoutParams and
        // the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Passing parent lets LayoutInflater build LayoutParams for the root, while attachment is
        // done separately below; attachToParent true therefore needs a non-null parent or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the failure message names the first view not
        // found, checking iv before iv_close.
        int id = R.id.iv;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.iv_close;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                // The root view must be a ConstraintLayout; the same object fills both rootView
                // and rootContainer.
                return new DialogPopBinding((ConstraintLayout) rootView, image, closeButton,
                        (ConstraintLayout) rootView);
            }
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        return null;
    }
}
