/*
 * View binding for the ps_item_grid_camera layout. inflate creates the view tree, then bind finds
 * the required tv_camera ImageView under a SquareRelativeLayout root and wraps both. A missing
 * child is reported through Preconditions3.fail with the id's resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fd.mod.media.MediaResources;
import com.fd.mod.media.mediapicker.lib.widget.SquareRelativeLayout;

public final class PsItemGridCameraBinding implements ViewBinding {
    @NonNull
    public final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    public PsItemGridCameraBinding(@NonNull SquareRelativeLayout rootView,
                                   @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsItemGridCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsItemGridCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still applies the parent's layout params, and the
        // view is then added by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(MediaResources.Layout.ps_item_grid_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsItemGridCameraBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the return and falls through to the error path,
        // with id still set for the message.
        missingId: {
            id = MediaResources.Id.tv_camera;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a SquareRelativeLayout, or the cast throws ClassCastException.
            return new PsItemGridCameraBinding((SquareRelativeLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
