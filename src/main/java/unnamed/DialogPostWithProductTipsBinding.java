package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_post_with_product_tips, which binds no views or variables. */
public class DialogPostWithProductTipsBinding extends LayoutOnlyBinding {

    public DialogPostWithProductTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
