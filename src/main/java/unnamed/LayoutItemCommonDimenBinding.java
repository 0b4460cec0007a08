/*
 * Adds nothing to CommonDimenBinding: its constructor forwards the component and root, so the
 * views and behaviour are those of that class.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout_item_common_dimen: the views of CommonDimenBinding. */
public class LayoutItemCommonDimenBinding extends CommonDimenBinding {

    public LayoutItemCommonDimenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
