package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_video_note_detail_player, which binds no views or variables. */
public class FragmentVideoNoteDetailPlayerBinding extends LayoutOnlyBinding {

    public FragmentVideoNoteDetailPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
