package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_products_card_item, which binds no views or variables. */
public class NoteProductsCardItemBinding extends LayoutOnlyBinding {

    public NoteProductsCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
