package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout_item_common_dimen, which binds no views or variables. */
public class LayoutItemCommonDimenBinding extends LayoutOnlyBinding {

    public LayoutItemCommonDimenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
