package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_shop_detai_info, which binds no views or variables. */
public class ItemShopDetaiInfoBinding extends LayoutOnlyBinding {

    public ItemShopDetaiInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
