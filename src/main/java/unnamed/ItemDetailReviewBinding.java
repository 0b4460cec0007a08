package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_review, which binds no views or variables. */
public class ItemDetailReviewBinding extends LayoutOnlyBinding {

    public ItemDetailReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
