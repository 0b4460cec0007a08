/*
 * View binding for the snap video item layout. inflate builds the layout, and bind finds the
 * player view and its container inside it, returning them together with the ConstraintLayout root.
 * If a required child is absent, its resource name is reported through Failures.fail.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.view.player.FDFullScreenPlayerView;

public final class SnapVideoItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FDFullScreenPlayerView playerView;

    @NonNull
    public final FrameLayout playerContainer;

    public SnapVideoItemBinding(
            @NonNull ConstraintLayout rootView,

            @NonNull FDFullScreenPlayerView playerView,
            @NonNull FrameLayout playerContainer) {
        this.rootView = rootView;

        this.playerView = playerView;
        this.playerContainer = playerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnapVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, /* parent= */ null, /* attachToParent= */ false);
    }

    @NonNull
    public static SnapVideoItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand afterwards, so bind always receives
        // the layout's own root and not the parent. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(ItemDetailResources.layout.layout_snap_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnapVideoItemBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so after a break it names the view that was not found.
        int id;
        // Labeled block: a failed lookup breaks out to the error path below and skips
        // construction.
        missingId:
        {
            id = ItemDetailResources.id.fd_player_view;
            FDFullScreenPlayerView playerView = (FDFullScreenPlayerView) ViewFinder.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = ItemDetailResources.id.playerContainer;
            FrameLayout playerContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout.
            return new SnapVideoItemBinding((ConstraintLayout) rootView,
                    playerView, playerContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // This line is reached only if Failures.fail returns normally; the result is then null.
        return null;
    }
}
