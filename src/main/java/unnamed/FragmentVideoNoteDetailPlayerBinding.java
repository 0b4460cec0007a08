package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

/**
 * Binding of fragment_video_note_detail_player, one page of the video note detail's pager
 * (PlayerBinding). The field names are the ones VideoNoteDetailPlayerHelper reads.
 */
public class FragmentVideoNoteDetailPlayerBinding extends LayoutOnlyBinding {

    /** The player view. */
    @NonNull public final PlayerView notePlayerView;

    /** The control view holding the time bar (exo_progress). */
    @NonNull public final PlayerControlView notePlayerProgress;

    /** The control view holding the position text (exo_position), shown while scrubbing. */
    @NonNull public final PlayerControlView notePlayerPosition;

    /** The pause icon. */
    @NonNull public final ImageView notePlayerPause;

    /** The note's description. */
    @NonNull public final TextView notePlayerDescription;

    /** The description's expand button. */
    @NonNull public final TextView notePlayerExpand;

    /** The error overlay. */
    @NonNull public final View notePlayerError;

    /** The error overlay's retry button. */
    @NonNull public final TextView notePlayerRetry;

    public FragmentVideoNoteDetailPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        notePlayerView = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_view);
        notePlayerProgress = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_progress);
        notePlayerPosition = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_position);
        notePlayerPause = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_pause);
        notePlayerDescription = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_description);
        notePlayerExpand = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_expand);
        notePlayerError = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_error);
        notePlayerRetry = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_retry);
    }

    @NonNull
    public static FragmentVideoNoteDetailPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(com.fd.mod.itemdetail.R.layout.fragment_video_note_detail_player, parent, false);
        return new FragmentVideoNoteDetailPlayerBinding(null, root);
    }
}
