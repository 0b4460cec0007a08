package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_shop_discover, which binds no views or variables. */
public class FragmentShopDiscoverBinding extends LayoutOnlyBinding {

    public FragmentShopDiscoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
