package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of detail_ship_full_fill, which binds no views or variables. */
public class DetailShipFullFillBinding extends LayoutOnlyBinding {

    public DetailShipFullFillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
