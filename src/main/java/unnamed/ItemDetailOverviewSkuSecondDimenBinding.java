package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_overview_sku_second_dimen, which binds no views or variables. */
public class ItemDetailOverviewSkuSecondDimenBinding extends LayoutOnlyBinding {

    public ItemDetailOverviewSkuSecondDimenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
