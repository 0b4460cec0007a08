package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_comment_list_item, which binds no views or variables. */
public class NoteCommentListItemBinding extends LayoutOnlyBinding {

    public NoteCommentListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
