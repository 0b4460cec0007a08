/*
 * Binds the views of the camera_ui_container layout into one object with a field per view. Callers
 * either use inflate, which then calls bind, or pass an already inflated root to bind. bind looks
 * up five child views by id, reuses the root itself as clTop, and reports the first id it cannot
 * find through ErrorReporter.fail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class CameraUiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton cameraCaptureButton;

    @NonNull
    public final ConstraintLayout clTop;

    /**
     * Typed as plain View, so bind stores it without a cast.
     */
    @NonNull
    public final View centerView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDone;

    public CameraUiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton cameraCaptureButton,
            @NonNull ConstraintLayout clTop, @NonNull View centerView, @NonNull ImageView ivCover,
            @NonNull ProgressBar progressBar, @NonNull TextView tvCancel, @NonNull TextView tvDone) {
        this.rootView = rootView;
        this.cameraCaptureButton = cameraCaptureButton;
        this.clTop = clTop;
        this.centerView = centerView;
        this.ivCover = ivCover;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraUiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps the
        // return value the inflated root rather than parent; adding it by hand afterwards gives
        // the same tree.
        View root = inflater.inflate(R.layout.camera_ui_container, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraUiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup stores its id before searching, so on a break id names the failed view; for
        // example, if iv_cover is absent, the message carries the resource name of R.id.iv_cover.
        missingId: {
            id = R.id.camera_capture_button;
            ImageButton cameraCaptureButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (cameraCaptureButton == null) {
                break missingId;
            }

            // The root doubles as clTop; this cast throws ClassCastException if the root is not a
            // ConstraintLayout, and it runs only after the capture button is found.
            ConstraintLayout clTop = (ConstraintLayout) rootView;

            id = R.id.center_view;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            // The same root object fills both the rootView and clTop slots.
            return new CameraUiBinding(clTop, cameraCaptureButton, clTop, centerView,
                    ivCover, progressBar, tvCancel, tvDone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if ErrorReporter.fail returns instead of throwing.
        return null;
    }
}
