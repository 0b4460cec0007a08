package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_promotion_desc, which binds no views or variables. */
public class ItemDetailPromotionDescBinding extends PromotionDescBinding {

    public ItemDetailPromotionDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
