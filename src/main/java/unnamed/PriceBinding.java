package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of the ship-from row's price block (ItemDetailShipFromBinding.priceLayout): no view of it is read. */
public class PriceBinding extends LayoutOnlyBinding {

    public PriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
