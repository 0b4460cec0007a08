package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_add_on_search_good, which binds no views or variables. */
public class ItemAddOnSearchGoodBinding extends LayoutOnlyBinding {

    public ItemAddOnSearchGoodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
