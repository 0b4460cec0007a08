/*
 * Looks up three text buttons by id on a given root right after the superclass constructor; the
 * root must hold views with ids btn_primary, btn_secondary and btn_cancel, as findViewById leaves
 * a field null for an id absent from the layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

/** Binding of dialog_choose_video_cover: pick the cover from the video's frames, from the album, or cancel. */
public class DialogChooseVideoCoverBinding extends LayoutOnlyBinding {
    @NonNull public final TextView btnPrimary;
    @NonNull public final TextView btnSecondary;
    @NonNull public final TextView btnCancel;

    public DialogChooseVideoCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        btnPrimary = root.findViewById(R.id.btn_primary);
        btnSecondary = root.findViewById(R.id.btn_secondary);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }
}
