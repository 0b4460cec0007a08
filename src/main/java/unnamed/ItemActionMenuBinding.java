package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_comment_menu_dialog, which binds no views or variables. */
public class ItemActionMenuBinding extends LayoutOnlyBinding {

    public ItemActionMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
