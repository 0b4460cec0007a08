package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of comment_bad_replay, which binds no views or variables. */
public class CommentBadReplayBinding extends LayoutOnlyBinding {

    public CommentBadReplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
