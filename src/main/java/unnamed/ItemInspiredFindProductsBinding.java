package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_inspired_find_products, which binds no views or variables. */
public class ItemInspiredFindProductsBinding extends LayoutOnlyBinding {

    public ItemInspiredFindProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
