/*
 * Adds nothing to ItemDetailSkuSecondDimenBinding; its constructor hands the binding component and
 * root straight on, so all views come from the parent.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_overview_sku_second_dimen: the views of ItemDetailSkuSecondDimenBinding. */
public class ItemDetailOverviewSkuSecondDimenBinding extends ItemDetailSkuSecondDimenBinding {

    public ItemDetailOverviewSkuSecondDimenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
