package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_shop_detai_yep, which binds no views or variables. */
public class ActivityShopDetaiYepBinding extends LayoutOnlyBinding {

    public ActivityShopDetaiYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
