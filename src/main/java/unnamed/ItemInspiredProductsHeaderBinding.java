package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_inspired_products_header, which binds no views or variables. */
public class ItemInspiredProductsHeaderBinding extends LayoutOnlyBinding {

    public ItemInspiredProductsHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
