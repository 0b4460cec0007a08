package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_comment_list_title, which binds no views or variables. */
public class NoteCommentListTitleBinding extends LayoutOnlyBinding {

    public NoteCommentListTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
