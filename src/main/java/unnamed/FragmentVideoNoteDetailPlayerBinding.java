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
    @NonNull public final PlayerView V;

    /** The control view holding the time bar (exo_progress). */
    @NonNull public final PlayerControlView Q;

    /** The control view holding the position text (exo_position), shown while scrubbing. */
    @NonNull public final PlayerControlView R;

    /** The pause icon. */
    @NonNull public final ImageView S;

    /** The note's description. */
    @NonNull public final TextView W;

    /** The description's expand button. */
    @NonNull public final TextView Y;

    /** The error overlay. */
    @NonNull public final View J;

    /** The error overlay's retry button. */
    @NonNull public final TextView b0;

    public FragmentVideoNoteDetailPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The field R hides the R class here, so ids are named in full.
        V = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_view);
        Q = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_progress);
        R = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_position);
        S = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_pause);
        W = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_description);
        Y = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_expand);
        J = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_error);
        b0 = root.findViewById(com.fd.mod.itemdetail.R.id.note_player_retry);
    }

    @NonNull
    public static FragmentVideoNoteDetailPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(com.fd.mod.itemdetail.R.layout.fragment_video_note_detail_player, parent, false);
        return new FragmentVideoNoteDetailPlayerBinding(null, root);
    }
}
