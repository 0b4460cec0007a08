/*
 * Wraps the "more comments" row and exposes its reply text view to the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.R;

/** Binding of note_more_comments, with the views that NoteCommentAdapter's holder reads. */
public class NoteMoreCommentsBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView tvReply;

    /**
     * The superclass handles the root. tvReply is looked up once afterwards.
     */
    public NoteMoreCommentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvReply = root.findViewById(R.id.tv_reply);
    }
}
