/*
 * Holds the live-photo preview's views as public final fields, set once by the constructor: the
 * flag row, the cover image, the root layout and the video player. A subclass supplies them in
 * this exact order.
 */
package unnamed;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import com.fd.mod.media.mediapicker.lib.photoview.PhotoView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of LivePhotoBinding's layout, in the order its constructor hands them on.
 */
public abstract class LivePhotoBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clLivePhotoFlag;

    @NonNull
    public final PhotoView ivPreviewCover;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PlayerView playerView;

    /**
     * The views are typed by position, so swapping two arguments of the same type would bind the
     * wrong view.
     */
    protected LivePhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout clLivePhotoFlag,
            PhotoView ivPreviewCover,
            ConstraintLayout rootLayout,
            PlayerView playerView) {
        // The local field count is passed on unchanged for the base class to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLivePhotoFlag = clLivePhotoFlag;
        this.ivPreviewCover = ivPreviewCover;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
    }
}
