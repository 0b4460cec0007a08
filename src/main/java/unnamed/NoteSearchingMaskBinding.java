package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_searching_mask, which binds no views or variables. */
public class NoteSearchingMaskBinding extends LayoutOnlyBinding {

    public NoteSearchingMaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
