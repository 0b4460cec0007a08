package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_all_review_level, which binds no views or variables. */
public class ItemAllReviewLevelBinding extends LayoutOnlyBinding {

    public ItemAllReviewLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
