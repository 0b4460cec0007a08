package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of shop_fragment_category, which binds no views or variables. */
public class ShopFragmentCategoryBinding extends LayoutOnlyBinding {

    public ShopFragmentCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
