package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of shop_detail_sort_item, which binds no views or variables. */
public class ShopDetailSortItemBinding extends LayoutOnlyBinding {

    public ShopDetailSortItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
