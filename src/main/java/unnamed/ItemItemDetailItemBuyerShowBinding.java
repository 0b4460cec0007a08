package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_item_detail_item_buyer_show, which binds no views or variables. */
public class ItemItemDetailItemBuyerShowBinding extends LayoutOnlyBinding {

    public ItemItemDetailItemBuyerShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
