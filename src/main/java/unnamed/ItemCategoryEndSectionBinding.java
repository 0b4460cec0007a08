package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_category_end_section, which binds no views or variables. */
public class ItemCategoryEndSectionBinding extends LayoutOnlyBinding {

    public ItemCategoryEndSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
