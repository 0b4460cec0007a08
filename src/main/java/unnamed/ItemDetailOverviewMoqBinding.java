package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

/**
 * A minimum-order value's row in the item detail's inline selector (item_detail_overview_moq_dimen; the mapper's
 * ItemDetailOverviewMoqDimenBinding extends it): a sku value's row that also holds the detail's selected coordinates.
 */
public class ItemDetailOverviewMoqBinding extends ItemDetailSkuSecondDimenBinding {

    /** The coordinates of the sku the detail has selected. */
    @Nullable
    public LiveData<String[]> selectedSkuCoord;

    public ItemDetailOverviewMoqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
