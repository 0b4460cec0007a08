package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of shop_category_parent_item, which binds no views or variables. */
public class ShopCategoryParentItemBinding extends LayoutOnlyBinding {

    public ShopCategoryParentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
