/*
 * Wraps the refund camera layout: bind finds fl_container under the root and builds the binding,
 * and inflate produces a fresh root and delegates to bind. The root must itself be a FrameLayout,
 * and the container field is the same object as the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the refund camera's activity_camera_process layout: the root (container) and
 * fl_container, which holds the camera or the permission page.
 */
public final class ActivityCameraProcessBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout flContainer;

    public ActivityCameraProcessBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        // container and rootView are one view.
        this.container = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are dropped and nothing is attached.
        return bind(inflater.inflate(R.layout.activity_camera_process, null, false));
    }

    @NonNull
    public static ActivityCameraProcessBinding bind(@NonNull View rootView) {
        int id = R.id.fl_container;
        // findChildViewById searches the root's children, not the root itself.
        FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flContainer == null) {
            // Passes ErrorReporter.fail a message built from the missing id's resource name, then
            // returns null instead of a binding.
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }
        // The cast throws ClassCastException if the inflated root is not a FrameLayout.
        return new ActivityCameraProcessBinding((FrameLayout) rootView, flContainer);
    }
}
