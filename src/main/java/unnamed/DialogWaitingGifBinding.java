/*
 * Wraps the inflated waiting-dialog layout, whose root is a ConstraintLayout holding one Lottie
 * animation view, so callers reach both without repeated lookups. Both inflate overloads end in
 * bind, which finds the animation child by id and builds the binding from the root and that child.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogWaitingGifBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView loadingView;

    public DialogWaitingGifBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LottieAnimationView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitingGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitingGifBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added afterwards, so parent only supplies
        // layout params here. With attachToParent true, parent must be non-null or addView throws
        // a NullPointerException.
        View root = inflater.inflate(com.fd.lib.common.R.layout.dialog_waiting_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitingGifBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the shared failure path,
        // which builds a message naming the missing id's resource name.
        missingId: {
            id = com.fd.lib.common.R.id.iv_loading;
            LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The cast assumes the layout's root view is a ConstraintLayout.
            return new DialogWaitingGifBinding((ConstraintLayout) rootView, loadingView);
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
