/*
 * Finds the seven views of the cover picker once, in the constructor, and keeps them in final
 * fields for the activity. They are the back and confirm controls, the large cover image, the
 * LinearLayout strip of frames, the custom VideoFrameSeekBar, and the bgAll and preview views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

/** Binding of ps_activity_select_video_frame: the video cover picker (cover, frame strip with its seek bar, back, confirm). */
public class PsActivitySelectVideoFrameBinding extends LayoutOnlyBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvConfirm;
    @NonNull public final ImageView ivCover;
    @NonNull public final View bgAll;
    @NonNull public final LinearLayout llFrames;
    @NonNull public final View preview;
    @NonNull public final VideoFrameSeekBar frameSeekBar;

    /**
     * Each field's type comes from the generic cast at assignment. frame_seek_bar must be a
     * VideoFrameSeekBar and ll_frames a LinearLayout in the layout, or construction throws
     * ClassCastException.
     */
    public PsActivitySelectVideoFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.iv_back);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        ivCover = root.findViewById(R.id.iv_cover);
        bgAll = root.findViewById(R.id.bg_all);
        llFrames = root.findViewById(R.id.ll_frames);
        preview = root.findViewById(R.id.preview);
        frameSeekBar = root.findViewById(R.id.frame_seek_bar);
    }
}
