package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_external_detail_review, which binds no views or variables. */
public class ItemExternalDetailReviewBinding extends LayoutOnlyBinding {

    public ItemExternalDetailReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
