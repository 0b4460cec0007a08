package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_item_detail_bottom_back, which binds no views or variables. */
public class ItemItemDetailBottomBackBinding extends LayoutOnlyBinding {

    public ItemItemDetailBottomBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
