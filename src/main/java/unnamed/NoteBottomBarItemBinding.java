package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_bottom_bar_item, which binds no views or variables. */
public class NoteBottomBarItemBinding extends LayoutOnlyBinding {

    public NoteBottomBarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
