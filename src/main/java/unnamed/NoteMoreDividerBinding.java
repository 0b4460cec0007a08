package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_more_divider, which binds no views or variables. */
public class NoteMoreDividerBinding extends LayoutOnlyBinding {

    public NoteMoreDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
