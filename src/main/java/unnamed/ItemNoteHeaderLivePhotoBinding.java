package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

import com.fd.mod.itemdetail.R;

/**
 * Binding of item_note_header_live_photo (a note header's live photo page in its media banner): the cover, the player
 * over it, the LIVE flag and the layer shown while the video plays.
 */
public class ItemNoteHeaderLivePhotoBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final View livePhotoFlagLayout;

    @NonNull
    public final View touchScaleLayout;

    public ItemNoteHeaderLivePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        imageView = root.findViewById(R.id.image_view);
        playerView = root.findViewById(R.id.player_view);
        livePhotoFlagLayout = root.findViewById(R.id.live_photo_flag_layout);
        touchScaleLayout = root.findViewById(R.id.touch_scale_layout);
    }
}
