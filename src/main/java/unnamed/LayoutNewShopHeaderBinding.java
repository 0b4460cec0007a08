package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout_new_shop_header, which binds no views or variables. */
public class LayoutNewShopHeaderBinding extends LayoutOnlyBinding {

    public LayoutNewShopHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
