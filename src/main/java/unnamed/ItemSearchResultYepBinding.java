package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_search_result_yep, which binds no views or variables. */
public class ItemSearchResultYepBinding extends LayoutOnlyBinding {

    public ItemSearchResultYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
