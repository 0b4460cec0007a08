package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_search_price_range, which binds no views or variables. */
public class ItemSearchPriceRangeBinding extends LayoutOnlyBinding {

    public ItemSearchPriceRangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
