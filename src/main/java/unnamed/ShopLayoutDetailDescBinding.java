package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of shop_layout_detail_desc, which binds no views or variables. */
public class ShopLayoutDetailDescBinding extends LayoutOnlyBinding {

    public ShopLayoutDetailDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
