package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_item_detail_detail_faq, which binds no views or variables. */
public class ItemItemDetailDetailFaqBinding extends LayoutOnlyBinding {

    public ItemItemDetailDetailFaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
