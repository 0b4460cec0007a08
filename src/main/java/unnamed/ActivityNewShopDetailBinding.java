package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_new_shop_detail, which binds no views or variables. */
public class ActivityNewShopDetailBinding extends LayoutOnlyBinding {

    public ActivityNewShopDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
