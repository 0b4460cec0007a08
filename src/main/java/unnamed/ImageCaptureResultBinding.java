/*
 * Binds the views of the fragment_image_capture_result layout: preview and play images, a media3
 * PlayerView with a SeekBar and video time labels, close and confirm images, date and time labels
 * and several containers. inflate builds the layout and calls bind, which looks up fifteen
 * children by id in a fixed order, then casts the root to ConstraintLayout and stores it twice, as
 * rootView and as container. A missing child makes bind throw NullPointerException carrying that
 * id's resource name.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

public final class ImageCaptureResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A LinearLayout despite the cl prefix; bind casts the found view to LinearLayout.
     */
    @NonNull
    public final LinearLayout clLivePhotoFlag;

    @NonNull
    public final ConstraintLayout clWatermark;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView confirm;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Declared as plain View, so any view type with id top_options satisfies bind.
     */
    @NonNull
    public final View topOptions;

    @NonNull
    public final TextView tvCurrentDate;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvRealShot;

    @NonNull
    public final TextView tvVideoCurrentTime;

    @NonNull
    public final TextView tvVideoTotalDuration;

    @NonNull
    public final ConstraintLayout videoController;

    /**
     * Holds the same object as rootView when built by bind, which passes the root for both.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Stores each argument as given with no null or identity check, so rootView and container can
     * differ when this is called directly.
     */
    public ImageCaptureResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clLivePhotoFlag, @NonNull ConstraintLayout clWatermark,
            @NonNull ImageView close, @NonNull ImageView confirm, @NonNull ImageView ivPlay,
            @NonNull ImageView ivPreview, @NonNull PlayerView playerView,
            @NonNull SeekBar seekBar, @NonNull View topOptions, @NonNull TextView tvCurrentDate,
            @NonNull TextView tvCurrentTime, @NonNull TextView tvRealShot,
            @NonNull TextView tvVideoCurrentTime, @NonNull TextView tvVideoTotalDuration,
            @NonNull ConstraintLayout videoController, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.clLivePhotoFlag = clLivePhotoFlag;
        this.clWatermark = clWatermark;
        this.close = close;
        this.confirm = confirm;
        this.ivPlay = ivPlay;
        this.ivPreview = ivPreview;
        this.playerView = playerView;
        this.seekBar = seekBar;
        this.topOptions = topOptions;
        this.tvCurrentDate = tvCurrentDate;
        this.tvCurrentTime = tvCurrentTime;
        this.tvRealShot = tvRealShot;
        this.tvVideoCurrentTime = tvVideoCurrentTime;
        this.tvVideoTotalDuration = tvVideoTotalDuration;
        this.videoController = videoController;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCaptureResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCaptureResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false yields layout params from parent while still
        // returning the inflated root, which is added by hand only when attachToParent is true; a
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_image_capture_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCaptureResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step writes id before its lookup, so a break leaves id at the first missing view;
        // if player_view is absent, the six earlier lookups succeed, seek_bar and later ids are
        // never searched, and the exception names player_view.
        missingId: {
            id = R.id.cl_live_photo_flag;
            LinearLayout clLivePhotoFlag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clLivePhotoFlag == null) {
                break missingId;
            }

            id = R.id.cl_watermark;
            ConstraintLayout clWatermark = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clWatermark == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            ImageView confirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.player_view;
            // PlayerView is the androidx.media3.ui class, so the view with this id must be that
            // class or a subclass for the cast to pass.
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.top_options;
            View topOptions = ViewBindings.findChildViewById(rootView, id);
            if (topOptions == null) {
                break missingId;
            }

            id = R.id.tv_current_date;
            TextView tvCurrentDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDate == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_real_shot;
            TextView tvRealShot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRealShot == null) {
                break missingId;
            }

            id = R.id.tv_video_current_time;
            TextView tvVideoCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_video_total_duration;
            TextView tvVideoTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTotalDuration == null) {
                break missingId;
            }

            id = R.id.video_controller;
            ConstraintLayout videoController = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoController == null) {
                break missingId;
            }

            // The root is cast only after all fifteen children are found; a root that is not a
            // ConstraintLayout raises ClassCastException here rather than the missing-view
            // exception.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // container is passed twice: first as rootView and again as the last argument.
            return new ImageCaptureResultBinding(container, clLivePhotoFlag,
                    clWatermark, close, confirm, ivPlay, ivPreview, playerView, seekBar, topOptions,
                    tvCurrentDate, tvCurrentTime, tvRealShot, tvVideoCurrentTime,
                    tvVideoTotalDuration, videoController, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws directly, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
