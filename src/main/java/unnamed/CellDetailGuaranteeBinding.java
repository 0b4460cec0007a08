package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of cell_detail_guarantee, which binds no views or variables. */
public class CellDetailGuaranteeBinding extends LayoutOnlyBinding {

    public CellDetailGuaranteeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
