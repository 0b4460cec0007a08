/*
 * Wraps the "no comments" row. It exposes the row's group, its "no more" icon and its title text
 * so the comment adapter can toggle them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

/** Binding of note_detail_no_comment, with the views that NoteCommentAdapter's holder reads. */
public class NoteDetailNoCommentBinding extends LayoutOnlyBinding {

    @NonNull
    public final LinearLayout groupNoComment;

    @NonNull
    public final ImageView iconNoMore;

    @NonNull
    public final TextView titleTv;

    /**
     * After the superclass stores the component and root, the three views are found under that
     * root in field order.
     */
    public NoteDetailNoCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.groupNoComment = root.findViewById(R.id.group_no_comment);
        this.iconNoMore = root.findViewById(R.id.icon_no_more);
        this.titleTv = root.findViewById(R.id.title_tv);
    }
}
