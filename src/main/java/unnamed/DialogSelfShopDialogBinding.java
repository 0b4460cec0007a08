package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_self_shop_dialog, which binds no views or variables. */
public class DialogSelfShopDialogBinding extends LayoutOnlyBinding {

    public DialogSelfShopDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
