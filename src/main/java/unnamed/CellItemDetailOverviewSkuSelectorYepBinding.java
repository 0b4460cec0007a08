/*
 * Gives layout cell_item_detail_overview_sku_selector_yep its own binding type; all of its
 * behaviour comes from LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of cell_item_detail_overview_sku_selector_yep, which binds no views or variables. */
public class CellItemDetailOverviewSkuSelectorYepBinding extends LayoutOnlyBinding {

    public CellItemDetailOverviewSkuSelectorYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
