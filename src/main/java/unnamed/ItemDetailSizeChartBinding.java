package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_size_chart, which binds no views or variables. */
public class ItemDetailSizeChartBinding extends LayoutOnlyBinding {

    public ItemDetailSizeChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
