package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_add_link_saved_list_item, which binds no views or variables. */
public class NoteAddLinkSavedListItemBinding extends LayoutOnlyBinding {

    public NoteAddLinkSavedListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
