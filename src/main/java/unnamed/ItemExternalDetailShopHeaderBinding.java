package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_external_detail_shop_header, which binds no views or variables. */
public class ItemExternalDetailShopHeaderBinding extends LayoutOnlyBinding {

    public ItemExternalDetailShopHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
