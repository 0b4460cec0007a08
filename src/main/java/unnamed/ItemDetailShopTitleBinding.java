package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_shop_title, which binds no views or variables. */
public class ItemDetailShopTitleBinding extends LayoutOnlyBinding {

    public ItemDetailShopTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
