package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_item_detail_customer_show, which binds no views or variables. */
public class ItemItemDetailCustomerShowBinding extends LayoutOnlyBinding {

    public ItemItemDetailCustomerShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
