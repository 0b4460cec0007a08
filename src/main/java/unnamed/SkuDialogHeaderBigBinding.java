package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of sku_dialog_header_big, which binds no views or variables. */
public class SkuDialogHeaderBigBinding extends LayoutOnlyBinding {

    public SkuDialogHeaderBigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
