package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_comment_list_item: the comment row's views (CommentBinding), as the itemdetail mapper builds it. */
public class NoteCommentListItemBinding extends CommentBinding {

    public NoteCommentListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
