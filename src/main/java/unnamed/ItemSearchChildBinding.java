package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_search_child, which binds no views or variables. */
public class ItemSearchChildBinding extends LayoutOnlyBinding {

    public ItemSearchChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
