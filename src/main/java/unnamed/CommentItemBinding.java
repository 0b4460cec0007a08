/*
 * Holds the views of comment_item, each looked up by id once, so the screen can read them as
 * fields. inflate builds the layout and hands the root to bind. bind looks up all ten ids under
 * that root and passes the views to the private constructor in argument order. The public item
 * field is plain state set from outside, and nothing in this class reads it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of layout comment_item: its root and the views its screen reads, found by id. */
public final class CommentItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /** The data the layout shows (a data-binding variable, set by the screen). */
    @Nullable
    public com.brimeto.android.note.model.NewComment item;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final ImageView noteImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View creatorTag;

    @NonNull
    public final ImageView commentImage;

    @NonNull
    public final ConstraintLayout parentCommentLayout;

    @NonNull
    public final TextView parentCommentText;

    /**
     * Private, so the only way in is bind, and every field comes from one root. The parameter
     * order must match the order of bind's findViewById calls, because views of the same type
     * would silently swap if the two orders differed.
     */
    private CommentItemBinding(@NonNull View rootView, @NonNull ImageView avatarImage, @NonNull TextView replyText, @NonNull ImageView noteImage, @NonNull TextView nicknameText, @NonNull TextView contentText, @NonNull TextView timeText, @NonNull View creatorTag, @NonNull ImageView commentImage, @NonNull ConstraintLayout parentCommentLayout, @NonNull TextView parentCommentText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.replyText = replyText;
        this.noteImage = noteImage;
        this.nicknameText = nicknameText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.creatorTag = creatorTag;
        this.commentImage = commentImage;
        this.parentCommentLayout = parentCommentLayout;
        this.parentCommentText = parentCommentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach. The root therefore gets no layout params
        // generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // It always inflates detached and then adds the view itself when asked. The root returned
        // to bind is the layout's own root, never the parent. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        // Each findViewById searches rootView and its descendants. A view is handed over only if
        // an id of this layout names it.
        return new CommentItemBinding(rootView, rootView.findViewById(R.id.avatar_image), rootView.findViewById(R.id.reply_text), rootView.findViewById(R.id.note_image), rootView.findViewById(R.id.nickname_text), rootView.findViewById(R.id.content_text), rootView.findViewById(R.id.time_text), rootView.findViewById(R.id.creator_tag), rootView.findViewById(R.id.comment_image), rootView.findViewById(R.id.parent_comment_layout), rootView.findViewById(R.id.parent_comment_text));
    }
}
