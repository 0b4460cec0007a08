package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of cell_detail_promotion_overview, which binds no views or variables. */
public class CellDetailPromotionOverviewBinding extends LayoutOnlyBinding {

    public CellDetailPromotionOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
