/*
 * Gives the item_detail_size_chart layout its own binding class that only passes the component and
 * root to SizeChartItemBinding's constructor, adding no views or variables.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_size_chart: the views of SizeChartItemBinding. */
public class ItemDetailSizeChartBinding extends SizeChartItemBinding {

    public ItemDetailSizeChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
