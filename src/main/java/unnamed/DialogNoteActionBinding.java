/*
 * Exposes the views of dialog_note_action: a cancel area, the content panel, and an icon and a
 * label each for edit and delete, all found by id in the constructor. inflate does not construct
 * this class itself. It asks the data-binding library, with its default component, to inflate the
 * layout named by ItemDetailResources, and it casts whatever binding the mapper returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.fd.mod.itemdetail.R;

/**
 * Binding of dialog_note_action (NoteActionDialog): the dimmed area that cancels, and the bottom panel
 * with the edit and delete actions, icon and label each.
 */
public class DialogNoteActionBinding extends LayoutOnlyBinding {
    @NonNull
    public final View cancelView;

    @NonNull
    public final View contentView;

    @NonNull
    public final ImageView editView;

    @NonNull
    public final TextView editText;

    @NonNull
    public final ImageView deleteView;

    @NonNull
    public final TextView deleteText;

    public DialogNoteActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each lookup yields null if the layout lacks that id, and the fields stay fixed for the
        // life of the binding.
        cancelView = root.findViewById(R.id.cancel_view);
        contentView = root.findViewById(R.id.content_view);
        editView = root.findViewById(R.id.edit_view);
        editText = root.findViewById(R.id.edit_text);
        deleteView = root.findViewById(R.id.delete_view);
        deleteText = root.findViewById(R.id.delete_text);
    }

    @NonNull
    public static DialogNoteActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The cast assumes the mapper builds this class for that layout id.
        return (DialogNoteActionBinding) ViewDataBinding.inflateInternal(inflater,
                ItemDetailResources.Layout.dialog_note_action, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
