package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of cell_item_detail_faq, which binds no views or variables. */
public class CellItemDetailFaqBinding extends LayoutOnlyBinding {

    public CellItemDetailFaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
