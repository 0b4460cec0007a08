package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_activity_prime_price, which binds no views or variables. */
public class ItemDetailActivityPrimePriceBinding extends LayoutOnlyBinding {

    public ItemDetailActivityPrimePriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
