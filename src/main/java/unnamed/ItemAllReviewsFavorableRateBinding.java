package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_all_reviews_favorable_rate, which binds no views or variables. */
public class ItemAllReviewsFavorableRateBinding extends LayoutOnlyBinding {

    public ItemAllReviewsFavorableRateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
