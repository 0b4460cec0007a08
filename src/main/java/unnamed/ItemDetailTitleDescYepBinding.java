package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_title_desc_yep, which binds no views or variables. */
public class ItemDetailTitleDescYepBinding extends LayoutOnlyBinding {

    public ItemDetailTitleDescYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
