package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_search_child_grid, which binds no views or variables. */
public class ItemSearchChildGridBinding extends LayoutOnlyBinding {

    public ItemSearchChildGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
