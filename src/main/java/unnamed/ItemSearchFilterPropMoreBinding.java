package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_search_filter_prop_more, which binds no views or variables. */
public class ItemSearchFilterPropMoreBinding extends LayoutOnlyBinding {

    public ItemSearchFilterPropMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
