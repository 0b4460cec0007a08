/*
 * Gives the item detail's size-chart overview layout a binding type of its own; the constructor
 * adds nothing and forwards component and root to LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_item_detail_overview_size_chart, which binds no views or variables. */
public class ItemItemDetailOverviewSizeChartBinding extends LayoutOnlyBinding {

    public ItemItemDetailOverviewSizeChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
