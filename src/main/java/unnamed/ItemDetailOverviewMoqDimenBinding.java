/*
 * Adds no fields or behaviour to ItemDetailOverviewMoqBinding; its constructor hands the binding
 * component and root straight to it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_overview_moq_dimen: the views of ItemDetailOverviewMoqBinding. */
public class ItemDetailOverviewMoqDimenBinding extends ItemDetailOverviewMoqBinding {

    public ItemDetailOverviewMoqDimenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
