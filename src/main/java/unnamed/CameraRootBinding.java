/*
 * Turns the camera_root layout into typed fields: inflate builds the tree and passes its root to
 * bind, which finds the preview child by id and pairs it with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the refund camera's camera_root layout: the preview that the camera draws into,
 * under the overlay (CameraUiBinding) that the fragment adds to the root.
 */
public final class CameraRootBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PreviewView previewView;

    public CameraRootBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView) {
        this.rootView = rootView;
        this.previewView = previewView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, inflate returns the layout's own root instead of parent,
        // which is what bind needs; parent still supplies layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.camera_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraRootBinding bind(@NonNull View rootView) {
        int id = R.id.preview_view;
        PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
        if (previewView == null) {
            // Without preview_view, the id's resource name is reported and bind returns null
            // instead of a binding.
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }
        // The layout's root must be a FrameLayout for this cast to succeed.
        return new CameraRootBinding((FrameLayout) rootView, previewView);
    }
}
