package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of detail_price_cell_size_chart, which binds no views or variables. */
public class DetailPriceCellSizeChartBinding extends LayoutOnlyBinding {

    public DetailPriceCellSizeChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
