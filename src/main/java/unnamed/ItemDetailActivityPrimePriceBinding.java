/*
 * Names the prime-price row's binding as a subclass that adds nothing and passes the component and
 * root to ItemDetailPrimePriceBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_activity_prime_price: the views of ItemDetailPrimePriceBinding. */
public class ItemDetailActivityPrimePriceBinding extends ItemDetailPrimePriceBinding {

    public ItemDetailActivityPrimePriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
