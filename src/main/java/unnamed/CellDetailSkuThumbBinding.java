package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of cell_detail_sku_thumb, which binds no views or variables. */
public class CellDetailSkuThumbBinding extends LayoutOnlyBinding {

    public CellDetailSkuThumbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
