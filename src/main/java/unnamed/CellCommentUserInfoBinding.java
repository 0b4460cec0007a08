/*
 * Gives layout cell_comment_user_info its own binding type, with all its views and behaviour
 * coming from CommentHeaderBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of cell_comment_user_info: the reviewer's row (CommentHeaderBinding). */
public class CellCommentUserInfoBinding extends CommentHeaderBinding {

    public CellCommentUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
