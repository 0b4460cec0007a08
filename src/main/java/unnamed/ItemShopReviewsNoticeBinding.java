package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_shop_reviews_notice, which binds no views or variables. */
public class ItemShopReviewsNoticeBinding extends LayoutOnlyBinding {

    public ItemShopReviewsNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
