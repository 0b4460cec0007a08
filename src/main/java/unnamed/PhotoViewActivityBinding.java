/*
 * View binding for the photo-view screen layout: inflate loads the layout and hands the root to
 * bind, which finds four required children by id and wraps them with the root in an immutable
 * holder. Each child is looked up in a fixed order, and the first one missing stops the search and
 * is reported by its resource name. Callers reach the views through the public final fields and
 * the root through getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.android.view.StatusBar;
import com.fd.mod.customservice.AppResources;
import com.tencent.qcloud.tuikit.tuichat.component.photoview.view.PhotoView;

public final class PhotoViewActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ImageView photoViewBack;

    @NonNull
    public final StatusBar statusBar;

    @NonNull
    public final TextView viewOriginalBtn;

    public PhotoViewActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoView photoView, @NonNull ImageView photoViewBack,
            @NonNull StatusBar statusBar, @NonNull TextView viewOriginalBtn) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.photoViewBack = photoViewBack;
        this.statusBar = statusBar;
        this.viewOriginalBtn = viewOriginalBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added below, so a
        // non-null parent is required in that case.
        View root = inflater.inflate(AppResources.layout.activity_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup leaves its id in id before the null check, so breaking out carries the first
        // missing view's id to the failure message; later ids are not searched.
        missingId: {
            id = AppResources.Id.photo_view;
            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = AppResources.Id.photo_view_back;
            ImageView photoViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoViewBack == null) {
                break missingId;
            }

            id = AppResources.Id.status_bar;
            StatusBar statusBar = (StatusBar) ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = AppResources.Id.view_original_btn;
            TextView viewOriginalBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewOriginalBtn == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout for this cast to succeed.
            return new PhotoViewActivityBinding((ConstraintLayout) rootView, photoView,
                    photoViewBack, statusBar, viewOriginalBtn);
        }
        // id holds the first view that could not be found
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        // Reached only if the fail call returns normally.
        return null;
    }
}
