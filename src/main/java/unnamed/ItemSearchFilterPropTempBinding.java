package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_search_filter_prop_temp, which binds no views or variables. */
public class ItemSearchFilterPropTempBinding extends LayoutOnlyBinding {

    public ItemSearchFilterPropTempBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
