package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_detail_no_comment, which binds no views or variables. */
public class NoteDetailNoCommentBinding extends LayoutOnlyBinding {

    public NoteDetailNoCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
