package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_shop_level_guide, which binds no views or variables. */
public class ItemDetailShopLevelGuideBinding extends LayoutOnlyBinding {

    public ItemDetailShopLevelGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
