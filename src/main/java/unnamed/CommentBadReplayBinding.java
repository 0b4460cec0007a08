package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.model.comment.CommentReplay;

/** Binding of comment_bad_replay: the shop's reply to a review, shown only when there is one. */
public class CommentBadReplayBinding extends LayoutOnlyBinding {

    public CommentBadReplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    public void setReplay(@Nullable CommentReplay replay) {
        getRoot().setVisibility(replay == null ? View.GONE : View.VISIBLE);
    }
}
