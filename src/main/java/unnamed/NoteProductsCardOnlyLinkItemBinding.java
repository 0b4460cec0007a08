package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_products_card_only_link_item, which binds no views or variables. */
public class NoteProductsCardOnlyLinkItemBinding extends LayoutOnlyBinding {

    public NoteProductsCardOnlyLinkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
