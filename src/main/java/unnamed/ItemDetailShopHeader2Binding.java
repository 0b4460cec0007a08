package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_shop_header_2, which binds no views or variables. */
public class ItemDetailShopHeader2Binding extends LayoutOnlyBinding {

    public ItemDetailShopHeader2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
