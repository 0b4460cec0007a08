package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_promotion_title, which binds no views or variables. */
public class ItemPromotionTitleBinding extends PromotionHeaderBinding {

    public ItemPromotionTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
