/*
 * Builds the note_comment_menu_dialog binding from an existing root. The constructor finds the
 * three dividers, the four containers and the confirm text by id. It hands them to
 * NoteCommentMenuDialogBinding in that order, with no local fields. The layout declares no
 * variables, so each binding hook is inert.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.itemdetail.R;

/** Binding of note_comment_menu_dialog: the views of NoteCommentMenuDialogBinding found by id. */
public class ItemActionMenuBinding extends NoteCommentMenuDialogBinding {

    public ItemActionMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The casts to LinearLayout and TextView fail at construction if the layout's views have
        // another type, and the argument order must match the parent constructor.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.divider_top),
                root.findViewById(R.id.divider_middle),
                root.findViewById(R.id.divider_bottom),
                (LinearLayout) root.findViewById(R.id.menu_container),
                (LinearLayout) root.findViewById(R.id.action_container),
                (LinearLayout) root.findViewById(R.id.content_container),
                (LinearLayout) root.findViewById(R.id.footer_container),
                (TextView) root.findViewById(R.id.confirm_text));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        // Only after the tag is cleared is the root tagged with this binding.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
