package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of cell_brand_icon, which binds no views or variables. */
public class CellBrandIconBinding extends LayoutOnlyBinding {

    public CellBrandIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
