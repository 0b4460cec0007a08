package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_detail_service_dialog, which binds no views or variables. */
public class ItemDetailServiceDialogBinding extends LayoutOnlyBinding {

    public ItemDetailServiceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
