package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_layout_review_level, which binds no views or variables. */
public class ItemLayoutReviewLevelBinding extends LayoutOnlyBinding {

    public ItemLayoutReviewLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
