package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_replace_cart_item, which binds no views or variables. */
public class DialogReplaceCartItemBinding extends LayoutOnlyBinding {

    public DialogReplaceCartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
