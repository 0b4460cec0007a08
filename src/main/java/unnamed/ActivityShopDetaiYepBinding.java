package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_shop_detai_yep (the shop page; its views: ShopDetailBinding). */
public class ActivityShopDetaiYepBinding extends ShopDetailBinding {

    public ActivityShopDetaiYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
