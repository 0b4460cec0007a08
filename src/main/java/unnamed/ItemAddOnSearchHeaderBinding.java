package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_add_on_search_header, which binds no views or variables. */
public class ItemAddOnSearchHeaderBinding extends LayoutOnlyBinding {

    public ItemAddOnSearchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
